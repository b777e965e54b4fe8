/*
 * Fills in the app-specific parts of the about screen defined by AboutAppActivity: the version
 * name from VersionInfoUtil, and the introduction string and logo drawable from resources. It also
 * inflates one extra row into the base layout's custom container. Clicking that row calls
 * AppInstallUtil.startNGClassApp and reports the click to Sensors analytics.
 */
package com.normetix.anhuicourse.custom.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.normetix.anhuicourse.R;
import com.normetix.business.user.view.AboutAppActivity;
import com.normetix.common.utils.AppInstallUtil;
import com.normetix.common.utils.UIUtil;
import com.normetix.common.utils.VersionInfoUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AboutUsActivity extends AboutAppActivity {

    @Override
    protected String versionName() {
        return VersionInfoUtil.getVersionName(this);
    }

    @Override
    protected String appIntroduction() {
        return getResources().getString(R.string.text_about_us);
    }

    @Override
    protected Drawable appNameImage() {
        return getResources().getDrawable(R.drawable.logo_about_us);
    }

    @Override
    protected void addCustomView() {
        View viewUpgrade = getLayoutInflater().inflate(R.layout.item_ngonline_install, null);
        // The row is full width and 86 dp tall, converted to pixels for the current screen
        // density, so it keeps the same physical height across devices.
        viewUpgrade.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2pixel(this, 86)));
        viewBinding.flayoutCustom.addView(viewUpgrade);
        viewUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppInstallUtil.startNGClassApp(AboutUsActivity.this, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
