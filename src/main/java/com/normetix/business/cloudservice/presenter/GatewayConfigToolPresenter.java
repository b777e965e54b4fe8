/*
 * Presenter that reads gateway config entries by code through CloudServiceInteracor. It either
 * hands the whole result to a callback or, for the grey-UI entry, broadcasts a parsed integer on
 * RxBus.
 */
package com.normetix.business.cloudservice.presenter;

import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.tool.GatewayConfigTool;
import com.normetix.common.RxBus;

import timber.log.Timber;

public class GatewayConfigToolPresenter {

    private CloudServiceInteracor interacor;
    private GatewayConfigTool     tool;

    public GatewayConfigToolPresenter(CloudServiceInteracor interacor, GatewayConfigTool tool){
        this.interacor = interacor;
        this.tool = tool;
    }

    public void loadGatewayConfig(String code, CommonInterfaceCallback<SimpleViewModel> callback){
        interacor.loadGatewayConfig(code)
                .subscribe(model -> {
                            // Every result, successful or not, goes to success; an error goes
                            // to failed.
                            callback.success(model);
                }, e -> {
                    Timber.e(e.getMessage());
                    // The error's own message is forwarded, so the failure text depends on the
                    // exception.
                    callback.failed(e.getMessage());
                });
    }

    /**
     * Reads the GREY_UI entry and posts its message, parsed as an int, under the
     * "grey_ui_config_event" key; an unsuccessful result posts nothing.
     */
    public void loadGreyUIConfig(){
        interacor.loadGatewayConfig("GREY_UI")
                .subscribe(model -> {
                    if (model.isSuccess){
                        int greyUiId = Integer.parseInt(model.message);
                        RxBus.getDefault().post("grey_ui_config_event", greyUiId);
                    }
                }, e -> {
                    Timber.e(e.getMessage());
                });
    }
}
