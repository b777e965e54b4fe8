package com.normetix.aop;

import android.content.Context;

import com.normetix.apt.LPRouter;
import com.normetix.business.cloudservice.tool.flutter.FlutterModuleTool;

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
     * The Flutter page that charges beans.
     */
    public static void goToBeanChargingPage(Context context) {
        FlutterModuleTool.getDefault().jumpBeanChargePage(context);
    }
}
