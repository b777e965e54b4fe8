/*
 * Turns an external http link into in-app navigation. From a VIEW intent it reads the target and
 * id query parameters into a CommonRouterViewModel, then starts the main tab with
 * CommonRouterTransitActivity on top of it. It finishes itself whether or not a link was handled.
 */
package com.normetix.anhuicourse.custom.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.normetix.anhuicourse.R;
import com.normetix.anhuicourse.maintab.MainTabActivity;
import com.normetix.business.cloudservice.model.viewmodel.CommonRouterViewModel;
import com.normetix.business.cloudservice.view.CommonRouterTransitActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 外部应用http链接打开应用使用的中转页面，无UI
 * target：需要跳转到的url资源类型，如求助、课程详情
 * id：需要跳转到的资源id
 */
public class OpenAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_transit);
        checkOuterOpenAppIntent();
    }

    private void checkOuterOpenAppIntent() {
        Intent intent = this.getIntent();
        // Any other action, or a VIEW intent without data, skips navigation and only finishes.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                // getQueryParameter returns null for a missing parameter, and both values are
                // stored in the model as they are.
                String linkType = uri.getQueryParameter("target");
                String id = uri.getQueryParameter("id");
                CommonRouterViewModel viewModel = new CommonRouterViewModel();
                viewModel.target = linkType;
                viewModel.id = id;
                Intent openMainTabIntent = new Intent(this, MainTabActivity.class);
                openMainTabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent transitRouterIntent = new Intent(this, CommonRouterTransitActivity.class);
                transitRouterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                transitRouterIntent.putExtra("extra_data", viewModel);
                // startActivities stacks the two, with the main tab underneath and the router
                // transit page on top, so leaving the routed page lands on the main tab.
                startActivities(new Intent[]{openMainTabIntent, transitRouterIntent});
            }
        }
        finish();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
