/*
 * Handles a push notification click by passing the launch intent, a main-tab intent and the
 * package name to NewPushServiceMessageTool, then finishing at once. It follows the same steps as
 * the OPPO receiver except for the action argument.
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
 * 功能描述: 推送通知点击事件的处理代理
 */

public class PushMessageTransmitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_transit);
        checkOuterOpenAppIntent();
    }

    private void checkOuterOpenAppIntent() {
        Intent intent = getIntent();
        // The NEW_TASK flag is set here before the tool gets the intent, so any start of it by the
        // tool carries the flag.
        Intent openMainTabIntent = new Intent(this, MainTabActivity.class);
        openMainTabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NewPushServiceMessageTool.handleNotificationActionIntent(this, intent, "", openMainTabIntent, getPackageName());
        finish();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
