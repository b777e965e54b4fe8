/*
 * Builds its own Dagger component with itself as the module's tool, so the injected
 * UserCreditPresenter reports back through checkAppZhinongdouConfigResult. Credit events go
 * straight to the presenter. The config check stores the caller's callback first, and the
 * presenter's answer is then passed on to that callback.
 */
package com.normetix.business.cloudservice.tool;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.business.cloudservice.injection.CloudServiceModule;
import com.normetix.business.cloudservice.injection.DaggerCloudServiceComponent;
import com.normetix.business.cloudservice.model.reqmodel.UserCreditEventPushRequestModel;
import com.normetix.business.cloudservice.presenter.UserCreditPresenter;

import javax.inject.Inject;

/**
 * Process-wide singleton that pushes user credit (智农豆) events and tells whether this app
 * earns credits.
 */
public class UserCreditTool implements IUserCreditTool {

    private static UserCreditTool tool = null;

    /**
     * Lazily created under the class lock, so one component and one presenter serve the whole
     * process.
     */
    public static synchronized UserCreditTool getDefault() {
        if (tool == null) {
            tool = new UserCreditTool();
        }
        return tool;
    }

    private UserCreditTool() {
        // Injection runs in the constructor, so presenter is set before getDefault returns;
        // BaseModule takes whichever activity is current at first use.
        DaggerCloudServiceComponent.builder()
                .appComponent(NormetixApp.getAppComponent())
                .cloudServiceModule(new CloudServiceModule(this))
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), null))
                .build().inject(this);
    }

    @Inject
    UserCreditPresenter presenter;
    private CommonInterfaceCallback<Boolean> configCallback;

    public void pushUserCreditEvent(UserCreditEventPushRequestModel reqModel) {
        presenter.pushUserCreditEvent(reqModel);
    }

    /**
     * The callback gets true when this app is in the gateway's list of apps that earn credits.
     */
    public void loadAppCreditConfig(CommonInterfaceCallback<Boolean> callback) {
        // Set before the request so the answer has somewhere to go. Only the latest callback is
        // kept: a second call made before the first answer replaces it, and both answers reach the
        // second caller.
        configCallback = callback;
        presenter.loadAppCreditConfig(ServerUrlUtil.APP_CODE);
    }

    @Override
    public void checkAppZhinongdouConfigResult(boolean isContain) {
        // Precondition: loadAppCreditConfig has run first, so configCallback is set.
        configCallback.success(isContain);
    }
}
