/**
 * Stand-in for the vivo push SDK's OpenClientPushMessageReceiver (a service not rebuilt here):
 * dispatches a broadcast by its action. Extras: "msgId" (long), "skipContent", "regId".
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_CLICKED = "com.vivo.push.NOTIFICATION_CLICKED";
    public static final String ACTION_RECEIVE_REG_ID = "com.vivo.push.RECEIVE_REG_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(intent.getLongExtra("msgId", 0),
                    intent.getStringExtra("skipContent")));
        } else if (ACTION_RECEIVE_REG_ID.equals(intent.getAction())) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
        }
    }

    public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage message);

    public abstract void onReceiveRegId(Context context, String regId);
}
