/*
 * Opened by WelcomeActivity when a stored protocol acceptance is older than the required version;
 * agreeing runs a full AppInitTool init, scan mode inits in MODE_BROWSE, and both then call
 * redirect. That method opens MainTabActivity beneath either the launch advertisement screen, when
 * "advertisement_path" is non-empty, or an in-app intent passed in "extra_intent", or alone when
 * neither applies.
 */
package com.normetix.anhuicourse.splash;

import android.content.ComponentName;
import android.content.Intent;

import com.normetix.anhuicourse.R;
import com.normetix.anhuicourse.app.AppInitTool;
import com.normetix.anhuicourse.maintab.MainTabActivity;
import com.normetix.business.maintab.ProtocolUpdateActivity;
import com.normetix.common.utils.SharedPreferencesUtil;

import timber.log.Timber;

public class ProtocolUpdateSonActivity extends ProtocolUpdateActivity {
    @Override
    protected String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    protected void agree() {
        AppInitTool.getDefault().init(getApplication());
        redirect();
    }

    @Override
    protected void enterScanMode() {
        AppInitTool.getDefault().initWithMode(getApplication(), AppInitTool.MODE_BROWSE);
        redirect();
    }

    private void redirect() {
        // The empty default means a missing key follows the non-advertisement branch.
        String advertisementPath = SharedPreferencesUtil.getString(this, "advertisement_path", "");
        Timber.d("welcome:" + advertisementPath);
        Intent mainIntent = new Intent(this, MainTabActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (advertisementPath != null && advertisementPath.length() > 0) {
            Intent infoIntent = new Intent();
            infoIntent.setClass(this, MyLaunchActivity.class);
            Intent[] intents = {mainIntent, infoIntent};
            startActivities(intents);
            // Fade animations apply only to the advertisement branch.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            Intent info = getForwardedIntent();
            if (info != null) {
                Intent[] intents = {mainIntent, info};
                startActivities(intents);
            } else {
                startActivity(mainIntent);
            }
        }
    }

    private Intent getForwardedIntent() {
        Intent info = getIntent().getParcelableExtra("extra_intent");
        if (info == null) {
            return null;
        }
        // resolveActivity returns null when no activity matches, and a match from another package
        // is rejected as well, so only targets inside this app are started.
        ComponentName target = info.resolveActivity(getPackageManager());
        if (target == null || !getPackageName().equals(target.getPackageName())) {
            return null;
        }
        info.setComponent(target);
        // Clearing the grant flags keeps the forwarded intent from passing URI read, write,
        // persistable or prefix permissions to its target.
        info.setFlags(info.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return info;
    }
}
