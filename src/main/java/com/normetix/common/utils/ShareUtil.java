package com.normetix.common.utils;

import com.normetix.base.application.NormetixApp;
import com.normetix.wechat.WechatClient;

import java.util.HashMap;

/**
 * Third-party sign-in for binding accounts. Only WeChat (platform 0) is offered.
 */
public class ShareUtil {
    public static final int PLATFORM_WECHAT = 0;
    private static final String WECHAT = "Wechat";

    public interface ShareResultListener {
        void onError(String platform, String message);

        void onCancel(String platform);

        void onComplete(String platform, HashMap<String, Object> data);

        void onAppNotFound(int platformId);
    }

    /**
     * Signs in on the platform and hands its user data to the listener, for binding (action 10) and
     * unbinding (11) alike.
     */
    public static void authBind(int platform, int action, ShareResultListener listener) {
        if (platform != PLATFORM_WECHAT) {
            // The platform number, as text, is passed as the platform name.
            listener.onError(String.valueOf(platform), "不支持该平台");
            return;
        }
        // Uses the application context, so no screen is needed.
        WechatClient.authorize(NormetixApp.getAppComponent().getApplication(), new WechatClient.AuthCallback() {
            @Override
            public void onComplete(HashMap<String, Object> user) {
                // Results name the platform "Wechat", but onAppNotFound receives its number.
                listener.onComplete(WECHAT, user);
            }

            @Override
            public void onCancel() {
                listener.onCancel(WECHAT);
            }

            @Override
            public void onAppNotFound() {
                listener.onAppNotFound(PLATFORM_WECHAT);
            }
        });
    }
}
