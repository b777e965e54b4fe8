package com.normetix.wechat;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * Stand-in for WeChat sign-in (the WeChat app and its open platform), a service that is not
 * rebuilt: without the WeChat app on the device it reports the app as not found, as the real one
 * does; with it, it opens WeChat for the user's consent, and WeChat's answer comes back through
 * onResp.
 */
public class WechatSignIn {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static Callback pending;

    public interface Callback {
        /** The user's "openid", "unionid", "nickname" and "headimgurl". */
        void onComplete(HashMap<String, Object> user);

        void onCancel();

        void onAppNotFound();
    }

    public static void authorize(Context context, Callback callback) {
        Intent wechat = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (wechat == null) {
            callback.onAppNotFound();
            return;
        }
        pending = callback;
        context.startActivity(wechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * WeChat's answer to the pending sign-in: the user, or null when the user declined.
     */
    public static void onResp(HashMap<String, Object> user) {
        Callback callback = pending;
        pending = null;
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
