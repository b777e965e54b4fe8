/*
 * Handles a tap on a system notification delivered through the Alibaba push popup activity: the
 * extra map's "messageAction" and "messageData" values are copied into a NewTransmittedMessage,
 * which is handed with an intent for MainTabActivity to
 * NewPushServiceMessageTool.handleNotificationClick.
 */
package com.normetix.anhuicourse.service;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.normetix.anhuicourse.maintab.MainTabActivity;
import com.normetix.business.cloudservice.model.viewmodel.NewTransmittedMessage;
import com.normetix.business.cloudservice.push.NewPushServiceMessageTool;

import java.util.Map;

public class AliPushCallbackActivity extends AndroidPopupActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        // extraMap is dereferenced here without a check, so this path needs a non-null map; a
        // missing key only yields a null field.
        Log.e( "_push_debug >>> ", extraMap.toString());
        NewTransmittedMessage newTransmittedMessage = new NewTransmittedMessage();
        newTransmittedMessage.setMessageAction(extraMap.get("messageAction"));
        newTransmittedMessage.setMessageData(extraMap.get("messageData"));
        Intent targetIntent = new Intent(this, MainTabActivity.class);
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NewPushServiceMessageTool.handleNotificationClick(this, newTransmittedMessage, targetIntent, getPackageName());
    }
}
