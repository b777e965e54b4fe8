package com.normetix.wechat;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Stand-in for WeChat (its app and SDK are a service that is not rebuilt here): launching a mini
 * program and signing in. A mini program request is recorded and handed to the WeChat app when one
 * is installed; without it the user is told WeChat is not installed. A sign-in without the WeChat
 * app reports the app as not found, as the real SDK does; with it, it opens WeChat for the user's
 * consent, and WeChat's answer comes back through onAuthResp.
 */
public class WechatClient {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    // The last launch asked for: {mini program name, path}
    public static String[] lastLaunch;
    private static AuthCallback pendingAuth;

    public interface AuthCallback {
        /** The user's "openid", "unionid", "nickname" and "headimgurl". */
        void onComplete(HashMap<String, Object> user);

        void onCancel();

        void onAppNotFound();
    }

    public static void launchMiniProgram(Context context, String userName, String path) {
        lastLaunch = new String[]{userName, path};
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            Toast.makeText(context.getApplicationContext(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent.putExtra("userName", userName).putExtra("path", path)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void authorize(Context context, AuthCallback callback) {
        Intent wechat = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (wechat == null) {
            callback.onAppNotFound();
            return;
        }
        pendingAuth = callback;
        context.startActivity(wechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * WeChat's answer to the pending sign-in: the user, or null when the user declined.
     */
    public static void onAuthResp(HashMap<String, Object> user) {
        AuthCallback callback = pendingAuth;
        pendingAuth = null;
        if (callback == null) {
            return;
        }
        if (user == null) {
            callback.onCancel();
        } else {
            callback.onComplete(user);
        }
    }
}
