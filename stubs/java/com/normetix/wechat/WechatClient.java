package com.normetix.wechat;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Stand-in for WeChat (its app and SDK are a service that is not rebuilt here): launching a mini
 * program. The request is recorded and handed to the WeChat app when one is installed; without it
 * the user is told WeChat is not installed.
 */
public class WechatClient {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    // The last launch asked for: {mini program name, path}
    public static String[] lastLaunch;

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
}
