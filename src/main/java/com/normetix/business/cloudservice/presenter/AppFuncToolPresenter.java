/*
 * Presenter that loads app feature settings through CloudServiceInteracor and reports the results
 * through callbacks or to the IAppFunc tool. Each method subscribes immediately, and errors are
 * logged before any failure callback runs.
 */
package com.normetix.business.cloudservice.presenter;

import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.model.viewmodel.UserReleaseConfigModel;
import com.normetix.business.cloudservice.tool.IAppFunc;

import timber.log.Timber;

public class AppFuncToolPresenter {
    private CloudServiceInteracor interacor;
    private IAppFunc              serviceTool;

    public AppFuncToolPresenter(CloudServiceInteracor interacor, IAppFunc serviceTool){
        this.interacor = interacor;
        this.serviceTool = serviceTool;
    }

    /**
     * Only a successful result notifies serviceTool, and no data is passed to it; an unsuccessful
     * result does nothing, and an error is only logged.
     */
    public void loadAppFunc(){
        interacor.loadAppFunc()
                .subscribe(model -> {
                        if (model.isSuccess){
                            Timber.e("获取app配置成功");

                            serviceTool.getAppFuncCallback();
                        }
                }, e -> {
                    Timber.e("获取app配置失败："+ e.getMessage());
                });
    }

    public void loadUserReleaseFunc(CommonInterfaceCallback<UserReleaseConfigModel> callback){
        interacor.loadUserReleaseConfig()
                .subscribe(model -> callback.success(model), e -> {
                    Timber.e("获取app配置失败："+ e.getMessage());
                    callback.failed("获取app配置失败");
                });
    }

    public void loadClassApplyConfig(CommonInterfaceCallback<String> callback){
        // On success the config's message is the value passed to the callback; otherwise the same
        // message field is passed as the failure text.
        interacor.loadGatewayConfig("SHOW_FORM_CLASS_CONFIG")
                .subscribe(model -> {
                    if (model.isSuccess){
                        callback.success(model.message);
                    }else{
                        callback.failed(model.message);
                    }
                        }, e-> {
                    Timber.e(e.getMessage());
                    callback.failed("获取配置失败");
                });
    }
}
