/*
 * Sends user credit events and checks whether an app code is enabled for credits, using a gateway
 * entry whose message is a comma-separated list of app codes. pushUserCreditEvent chains several
 * steps: it loads the list, pushes the event only if the request's appCode is listed, then after a
 * 1000 ms delay queries the account log and shows a credit HUD. The HUD text is built from the
 * event code and info type. loadAppCreditConfig runs only the membership check and reports it to
 * the tool. An error at any step is logged and stops the chain.
 */
package com.normetix.business.cloudservice.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.normetix.base.model.AppTypeModel;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracor;
import com.normetix.business.cloudservice.model.reqmodel.UserCreditEventPushRequestModel;
import com.normetix.business.cloudservice.tool.IUserCreditTool;
import com.normetix.common.view.hud.HudManagementTool;

import io.reactivex.Observable;

import timber.log.Timber;

public class UserCreditPresenter {

    private CloudServiceInteracor interacor;

    private IUserCreditTool tool;

    public UserCreditPresenter(CloudServiceInteracor interacor, IUserCreditTool tool){
        this.interacor = interacor;
        this.tool = tool;
    }

    public void pushUserCreditEvent(UserCreditEventPushRequestModel reqModel){

        // A user id of zero or less ends the call before any request is made.
        if (reqModel.userId <= 0){
            return;
        }
        loadAppCreditConfigSignal()
                .subscribe(appModel -> {
                    if (appModel.isSuccess){
                        boolean isContain = isContainCurrentApp(appModel.message, reqModel.appCode);
                        if (isContain){
                            interacor.pushUserCreditEvent(reqModel)
                                    .subscribe(model -> {
                                        if (model.isSuccess){
                                            Timber.i("新增用户积分触发事件成功");
                                            // new Handler() binds to the looper of the thread
                                            // running this subscriber, so that thread must have
                                            // one; the account log query runs 1000 ms after a
                                            // successful push.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getUserAccountLog(reqModel);
                                                }
                                            }, 1000);
                                        }else{
                                            Timber.e("新增用户积分触发事件失败:"+model.message);
                                        }
                                    }, e -> {
                                        Timber.e("新增用户积分触发事件失败:"+ e.getMessage());
                                    });
                        }
                    }
                }, e -> {
                    Timber.e("获取智农豆APP配置失败:"+ e.getMessage());
                });
    }

    /**
     * Both the push flow and loadAppCreditConfig subscribe to the observable returned here.
     */
    private Observable<SimpleViewModel> loadAppCreditConfigSignal(){
        return  interacor.loadGatewayConfig("SHOW_ZHINONGDOU_APP");
    }

    // 获取带智农豆appcode配置
    public void loadAppCreditConfig(String currentAppcode){
        loadAppCreditConfigSignal()
                .subscribe(appModel -> {
                    if (appModel.isSuccess){
                        // 各个app的注册码，以英文逗号分隔
                        String configCodes = appModel.message;
                        boolean isContain = isContainCurrentApp(configCodes, currentAppcode);
                        tool.checkAppZhinongdouConfigResult(isContain);
                    }
                }, e -> {
                    Timber.e("获取智农豆APP配置失败:"+ e.getMessage());
                });
    }

    /**
     * Matches whole entries exactly after splitting on ",": for example, "a,b, c" contains "b" but
     * not "c", because of the leading space; a null or empty list gives false.
     */
    private boolean isContainCurrentApp(String configCodes, String currentAppcode){
        if (TextUtils.isEmpty(configCodes)){
            return false;
        }
        boolean isContain = false;
        String[] appCodeArray = configCodes.split(",");
        for (String appCode : appCodeArray){
            if (appCode.equals(currentAppcode)){
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    private void getUserAccountLog(UserCreditEventPushRequestModel reqModel){
        interacor.getUserAccountLog(reqModel)
                .subscribe(model -> {
                    if (model.isSuccess){
                        // For the LPTRAINING app type the credit HUD is not shown, even when the
                        // query succeeds.
                        if(!AppTypeModel.getAppType().equals(AppTypeModel.TYPE_LPTRAINING)){
                            HudManagementTool.getInstance().addElementForCredit(buildCreditEventMessage(reqModel),model.message);
                        }
                    }else{
                        Timber.e("查询用户事件失败");
                    }
                }, e -> {
                    Timber.e(e);
                });
    }

    /**
     * Example: eventCode "SHARE" with infoType 182 gives "分享" plus "视频", so the result is
     * "完成分享视频"; an unlisted event code leaves the first part empty, so infoType 180 alone gives
     * "完成图文".
     */
    private String buildCreditEventMessage(UserCreditEventPushRequestModel reqModel) {
        String eventMessage = "";
        switch (reqModel.eventCode) {
            case "CLICK":
                eventMessage = "浏览";
                break;
            case "SHARE":
                eventMessage = "分享";
                break;
            case "CHECK_IN":
                eventMessage = "登录打卡";
                break;
            case "REVIEW":
                eventMessage = "评论";
                break;
            case "TURN_ON_NOTIFICATION":
                eventMessage = "打开通知推送";
                break;
            case "SERVICE_LOG":
                eventMessage = "发布服务日志";
                break;
            case "AGRICULTURAL_CONDITION":
                eventMessage = "发布农情信息";
                break;
            case "ANSWER":
                eventMessage = "回答农户提问";
                break;
        }

        // The suffix is added for the listed info types, except for ANSWER events, which keep just
        // their base text.
        switch (reqModel.infoType) {
            case 180:
                if (!reqModel.eventCode.equals("ANSWER"))
                eventMessage = eventMessage + "图文";
                break;
            case 182:
            case 261:
            case 262:
                if (!reqModel.eventCode.equals("ANSWER"))
                eventMessage = eventMessage + "视频";
                break;
        }
        return "完成" + eventMessage;
    }
}
