/*
 * Opens a WeChat mini program after checking gateway config and fetching a customer number.
 * openHBXJMiniProgram asks GatewayConfigTool for the configured protocol. If it equals the given
 * mini program name, getHBXJConfig asks the presenter using the user id; otherwise the caller's
 * HBXJAction.goHead runs. This instance is handed to CloudServiceModule, and its IHBXJ methods
 * success and failed take the result: success routes to the mini program, and failed shows a
 * toast.
 */
package com.normetix.business.cloudservice.tool;

import android.widget.Toast;

import com.normetix.annotation.aspect.CheckLogin;
import com.normetix.aop.RouterTool;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.injection.BaseModule;
import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.cloudservice.injection.CloudServiceModule;
import com.normetix.business.cloudservice.injection.DaggerCloudServiceComponent;
import com.normetix.business.cloudservice.presenter.IHBXJPresenter;
import com.normetix.common.utils.UIAction;

import javax.inject.Inject;

public class HBXJTool implements IHBXJ {

    private static HBXJTool tool = null;

    public static HBXJTool getDefault() {
        if (tool == null) {
            synchronized (HBXJTool.class) {
                if (tool == null) {
                    tool = new HBXJTool();
                }
            }
        }
        return tool;
    }

    private HBXJTool() {
        DaggerCloudServiceComponent.builder()
                .appComponent(NormetixApp.getAppComponent())
                .cloudServiceModule(new CloudServiceModule(this))
                .baseModule(new BaseModule(NormetixApp.getCurrentActivity(), null))
                .build().inject(this);
    }
    @Inject
    IHBXJPresenter presenter;
    @Inject
    UserInfoModel userInfoModel;


    public void openHBXJMiniProgram(String wechatName, String wechatPath, HBXJAction hbxjAction){
        GatewayConfigTool.getDefault().loadHBXJConfig(new CommonInterfaceCallback<String>() {
            @Override
            public void success(String protocol) {
                // A protocol that differs from wechatName, including a null one, sends the caller
                // to goHead instead of fetching config.
                if(wechatName.equals(protocol)){
                    getHBXJConfig(wechatName,wechatPath);
                }else{
                    hbxjAction.goHead();
                }
            }

            @Override
            public void failed(String message) {
                UIAction.showToast(message, Toast.LENGTH_LONG);
            }
        });
    }

    @CheckLogin
    private void getHBXJConfig(String wechatName, String wechatPath){
        presenter.getConfig(userInfoModel.getUserId(), wechatName,wechatPath);
    }

    @Override
    public void success(String custNo, String wechatName, String wechatPath) {
        // For example, path "pages/index" with custNo "123" becomes
        // "pages/index?channelType=1&custNo=123". The query is joined with '?', so the incoming
        // path is taken to have none.
        wechatPath = wechatPath + "?channelType=1&custNo="+custNo;
        // Routing uses the activity current when the result arrives, not one captured when the
        // flow started.
        RouterTool.goToWechatMiniProgram(NormetixApp.getCurrentActivity(), wechatName,wechatPath);
    }

    @Override
    public void failed(String message) {
        UIAction.showToast(message, Toast.LENGTH_LONG);
    }

    /**
     * Called when the configured mini program name does not match the requested one.
     */
    public interface HBXJAction{
        void goHead();
    }
}
