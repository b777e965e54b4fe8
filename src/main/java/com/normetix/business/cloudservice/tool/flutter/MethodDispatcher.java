package com.normetix.business.cloudservice.tool.flutter;

import android.content.Context;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Answers the calls every Flutter page makes on the common channel.
 */
public class MethodDispatcher {
    //获取用户数据
    private static final String METHOD_NAME_USER_INFO = "getUserInfo";
    //获取服务器数据
    private static final String METHOD_NAME_CONFIG_SERVICE = "configService";

    public static void methodDispatch(Context context, MethodCall call, MethodChannel.Result result) {
        // Only these two names are answered, both with JSON text.
        if (call.method.equals(METHOD_NAME_USER_INFO)) {
            result.success(configUserInfo());
        } else if (call.method.equals(METHOD_NAME_CONFIG_SERVICE)) {
            result.success(FlutterModuleTool.getDefault().serverConfig());
        } else {
            // Dart sees notImplemented as a MissingPluginException.
            result.notImplemented();
        }
    }

    /**
     * The signed-in user as JSON, outside any declaration (target and classId 0); "" for a guest.
     */
    public static String configUserInfo() {
        return FlutterModuleTool.getDefault().declareUserInfo(0, 0);
    }
}
