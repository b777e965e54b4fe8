/*
 * Receives notification clicks on OPPO devices and hands them straight to
 * NewPushServiceMessageTool, together with this class's own action string, a main-tab intent and
 * the package name. It then closes itself. onNewIntent only reports the new intent to Sensors push
 * tracking.
 */
package com.normetix.anhuicourse.custom.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.normetix.anhuicourse.R;
import com.normetix.anhuicourse.maintab.MainTabActivity;
import com.normetix.business.cloudservice.push.NewPushServiceMessageTool;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * OPPO手机的推送回调
 */
public class OPPOPushMessageTransmitActivity extends Activity {
    /**
     * Action string this activity passes to the shared handler as its action argument.
     */
    private final static String ACTION_PUSH_TRANSMIT = "com.longping.farmcourses.push";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_transit);
        checkOuterOpenAppIntent();
    }

    private void checkOuterOpenAppIntent() {
        Intent intent = getIntent();
        Intent openMainTabIntent = new Intent(this, MainTabActivity.class);
        openMainTabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NewPushServiceMessageTool.handleNotificationActionIntent(this, intent, ACTION_PUSH_TRANSMIT, openMainTabIntent, getPackageName());
        // finish runs right after the hand-off, so this screen does not stay in the back stack.
        finish();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
