/*
 * Receives Alibaba push callbacks and forwards them to NewPushServiceMessageTool: arriving
 * notifications and pass-through messages go to their matching handlers, while opening a
 * notification or clicking one with no action both go through handleClick with the raw extra
 * string. In-app receipt and removal are only logged.
 */
package com.normetix.anhuicourse.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.normetix.anhuicourse.maintab.MainTabActivity;
import com.normetix.business.cloudservice.push.NewPushServiceMessageTool;

import java.util.Map;

import timber.log.Timber;

public class NormetixAliMessageReceiver extends MessageReceiver {
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // A null context ends the call before the tool is reached.
        if (context == null) {
            return;
        }
        NewPushServiceMessageTool.handleNotificationMessageArrived(context, title, summary);
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Only the message content string is passed on; cPushMessage is dereferenced without a
        // null check.
        NewPushServiceMessageTool.handleReceivePassThroughMessage(context, cPushMessage.getContent());
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Timber.e(String.format("NormetixAliMessageReceiver >> onNotificationOpened, title: %s, summary: %s, extraMap:%s", title, summary, extraMap));
        handleClick(context, extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        handleClick(context, extraMap);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Timber.e("NormetixAliMessageReceiver >>> %s"
                , String.format("onNotificationReceivedInApp, title: %s, summary: %s, extraMap:%s, openType:%s, openActivity:%s, openUrl:%s", title, summary, extraMap, openType, openActivity, openUrl));
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Timber.e("NormetixAliMessageReceiver >>> onNotificationRemoved");
    }

    private void handleClick(Context context, String extra) {
        Intent targetIntent = new Intent(context, MainTabActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context, which is what a receiver holds.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike AliPushCallbackActivity, the extra goes on as the unparsed string rather than as
        // a NewTransmittedMessage.
        NewPushServiceMessageTool.handleNotificationClick(context, extra, targetIntent, context.getPackageName());
    }
}
