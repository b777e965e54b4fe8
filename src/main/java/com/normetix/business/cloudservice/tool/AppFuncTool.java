/*
 * A lazily created singleton that injects itself through the cloud-service Dagger component and
 * forwards each request to its injected presenter. loadUserReleaseFunc shows a progress dialog,
 * asks the presenter for the release config, and on either outcome dismisses the dialog and opens
 * the account-binding page. loadClassApplyConfig parses the presenter's JSON and reports true only
 * when the user's province, the app code and the current channel all match the config. Any failure
 * in that method is reported as success(false), so callers never get failed from it.
 */
package com.normetix.business.cloudservice.tool;

import android.content.Context;

import com.normetix.aop.RouterTool;
import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.base.model.LocationModel;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.R;
import com.normetix.business.cloudservice.injection.CloudServiceModule;
import com.normetix.business.cloudservice.injection.DaggerCloudServiceComponent;
import com.normetix.business.cloudservice.model.viewmodel.ClassApplyConfigModel;
import com.normetix.business.cloudservice.model.viewmodel.UserReleaseConfigModel;
import com.normetix.business.cloudservice.presenter.AppFuncToolPresenter;
import com.normetix.common.utils.GsonFactory;
import com.normetix.common.view.NormetixProgressDialog;

import javax.inject.Inject;

import timber.log.Timber;

public class AppFuncTool implements IAppFunc {

    private static volatile AppFuncTool tool = null;

    private AppFuncTool() {
        // Runs once per process, so BaseModule keeps whichever activity was current at the first
        // getDefault call for the singleton's whole life.
        DaggerCloudServiceComponent.builder()
                .appComponent(NormetixApp.getAppComponent())
                .cloudServiceModule(new CloudServiceModule(this))
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), null))
                .build().inject(this);
    }

    /**
     * Double-checked lazy creation; the inner null check under the class lock guards against two
     * threads both constructing, and the volatile field against one seeing a half-built instance.
     */
    public static AppFuncTool getDefault() {
        if (tool == null) {
            synchronized (AppFuncTool.class) {
                if (tool == null) {
                    tool = new AppFuncTool();
                }
            }
        }
        return tool;
    }

    /**
     * Both injected fields are null until the inject call in the constructor has run.
     */
    @Inject
    AppFuncToolPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;

    public void loadAppFunc() {
        presenter.loadAppFunc();
    }

    @Override
    public void getAppFuncCallback() {

    }

    public void loadUserReleaseFunc(Context context) {
        // The dialog is shown before the request starts, and both callbacks below dismiss it
        // before routing.
        NormetixProgressDialog.getDefault().showProgressText(context.getResources().getString(R.string.toast_loading_data), true);
        presenter.loadUserReleaseFunc(new CommonInterfaceCallback<UserReleaseConfigModel>() {

            @Override
            public void success(UserReleaseConfigModel userReleaseConfigModel) {
                NormetixProgressDialog.getDefault().dismissProgressText();
                RouterTool.goToAccountBindingPage(context, userReleaseConfigModel);
            }

            @Override
            public void failed(String message) {
                NormetixProgressDialog.getDefault().dismissProgressText();
                // On failure the binding page still opens, with a newly created empty
                // UserReleaseConfigModel instead of null.
                RouterTool.goToAccountBindingPage(context, new UserReleaseConfigModel());
            }
        });
    }

    public void loadClassApplyConfig(CommonInterfaceCallback<Boolean> callback) {
        presenter.loadClassApplyConfig(new CommonInterfaceCallback<String>() {
            @Override
            public void success(String json) {
                Timber.e("callback = " +json);
                LocationModel locationModel = userInfoModel.getIndustryLocation();
                // The presenter hands over raw JSON here, and it is parsed into
                // ClassApplyConfigModel on each call.
                ClassApplyConfigModel model = GsonFactory.newGson().fromJson(json, ClassApplyConfigModel.class);
                Timber.e("province = "+locationModel.getProvince().areaName);
                Timber.e("province = "+ServerUrlUtil.APP_CODE);
                Timber.e("province = "+ NormetixApp.getCurrentChannel());
                // All three checks must pass. For example, a matching province and app code but an
                // unlisted channel takes the else branch and reports false.
                if(model.location.contains(locationModel.getProvince().areaName) &&
                        model.appCode.contains(ServerUrlUtil.APP_CODE)&&
                        model.channel.contains(NormetixApp.getCurrentChannel())){
                    callback.success(true);
                    Timber.e("loadClassApplyConfig >>> true");
                }else{
                    callback.success(false);
                    Timber.e("loadClassApplyConfig >>> false");
                }
            }

            @Override
            public void failed(String message) {
                // A request failure is mapped to success(false), the same answer a non-matching
                // config gives.
                callback.success(false);
            }
        });
    }
}
