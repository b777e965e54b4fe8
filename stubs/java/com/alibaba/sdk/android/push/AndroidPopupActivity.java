/**
 * Stand-in for the Aliyun push SDK's AndroidPopupActivity (a service not rebuilt here): the
 * Activity a tapped notification opens. It reads the extras "title", "summary" and "extraMap" (a
 * JSON object string) from its intent, hands them to onSysNoticeOpened and finishes.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        onSysNoticeOpened(intent.getStringExtra("title"), intent.getStringExtra("summary"),
                MessageReceiver.toMap(intent.getStringExtra("extraMap")));
        finish();
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
