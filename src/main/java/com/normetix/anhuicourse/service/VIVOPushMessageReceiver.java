/*
 * Receives vivo push callbacks and only logs them: a notification click logs its message id and
 * skip content, and registration logs the device regId.
 */
package com.normetix.anhuicourse.service;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import timber.log.Timber;

public class VIVOPushMessageReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        // The skip content is logged but not forwarded anywhere.
        String customContentString = message.getSkipContent();
        Timber.d("通知点击 msgId " + message.getMsgId() + " ;customContent=" + customContentString);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        Timber.d("VIVO推送注册成功，设备token为：" + regId);
    }


}
