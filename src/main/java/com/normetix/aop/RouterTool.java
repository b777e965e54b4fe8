package com.normetix.aop;

import android.content.Context;

import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.business.cloudservice.model.viewmodel.UserReleaseConfigModel;
import com.normetix.wechat.WechatClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Named ways to the app's pages, through LPRouter or the tools that open them.
 */
public class RouterTool {

    public static void goToWalletPage(Context context) {
        LPRouter.go(context, "user_wallet");
    }

    /**
     * The expert page of a class group.
     */
    public static void goToGroupExpertAskPage(Context context, int classId) {
        Map<String, Object> params = new HashMap<>();
        params.put("extra_id", classId);
        LPRouter.go(context, "group_expert_ask", params);
    }

    /**
     * The account binding page lives outside this program; it gets the release config as extra_data.
     */
    public static void goToAccountBindingPage(Context context, UserReleaseConfigModel model) {
        Map<String, Object> params = new HashMap<>();
        params.put("extra_data", model);
        LPRouter.go(context, "account_binding", params);
    }

    /**
     * Opens a WeChat mini program by its name (the original id) at the given path.
     */
    public static void goToWechatMiniProgram(Context context, String wechatName, String wechatPath) {
        WechatClient.launchMiniProgram(context != null ? context : NormetixApp.getAppComponent().getApplication(), wechatName, wechatPath);
    }
}
