/*
 * Entry screen that decides from three preference values, all keyed by the app name, whether to
 * open the main tabs directly or first show a protocol screen. Direct openings go through redirect
 * and then finish; protocol screens are started for a result with this activity's extras copied
 * over, and onActivityResult closes this screen when they return data. Each path sets the app
 * status to STATUS_NORMAL, either inside redirect or right after starting the protocol screen.
 */
package com.normetix.anhuicourse.splash;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.normetix.anhuicourse.R;
import com.normetix.anhuicourse.maintab.MainTabActivity;
import com.normetix.api.ServerUrlUtil;
import com.normetix.common.utils.SharedPreferencesUtil;
import com.normetix.common.utils.appStatusManage.AppStatusManager;

import timber.log.Timber;

public class WelcomeActivity extends AppCompatActivity {


    private static final int REDIRECT_DELAY = 500;
    /**
     * Shared by both protocol screens; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String protocol = SharedPreferencesUtil.getString(this, getString(R.string.app_name) + "_protocol", "");
        // A missing key reads as 0, so a user with a stored acceptance but no version key counts
        // as outdated whenever the required version is above 0.
        int protocolVersion = SharedPreferencesUtil.getInt(this, getString(R.string.app_name) + "_protocol_update", 0);
        // Null default: TextUtils.isEmpty treats null and "" alike, so either means no scan mode
        // was ever stored.
        String appScanMode = SharedPreferencesUtil.getString(this, getString(R.string.app_name) + "_appScanMode", null);
        if (!TextUtils.isEmpty(protocol)) {
            //表示以前用户同意过这个协议
            if (protocolVersion < ServerUrlUtil.REQUIRED_PROTOCOL_VERSION) {
                //表示是老协议版本，需要用户更新
                if (!TextUtils.isEmpty(appScanMode) && appScanMode.equals("1")) {
                    //表示用户之前以浏览模式使用了软件，直接跳转到首页
                    redirect();
                    finish();
                } else {
                    //表示需要跳转到更新协议页面
                    Intent protocolActivityIntent = new Intent();
                    protocolActivityIntent.setClass(this, ProtocolUpdateSonActivity.class);
                    // putExtras copies the whole extras bundle, so the "extra_intent" extra is
                    // available to the protocol screen's own redirect.
                    protocolActivityIntent.putExtras(getIntent());
                    startActivityForResult(protocolActivityIntent, REQUEST_CODE);
                    setAppStatus();
                }
            } else {
                //直接跳转到首页
                redirect();
                finish();
            }
        } else {
            //表示以前用户没有同意过这个协议
            if (!TextUtils.isEmpty(appScanMode)) {
                //表示是浏览模式，则不显示协议页面
                redirect();
                // Any non-empty scan mode value skips the protocol here, whereas an outdated
                // acceptance above is skipped only for the value "1".
                finish();
            } else {//用户既没同意过协议，也没使用浏览模式过
                //表示是进入协议页面
                Intent protocolActivityIntent = new Intent();
                protocolActivityIntent.setClass(this, ProtocolActivity.class);
                protocolActivityIntent.putExtras(getIntent());
                startActivityForResult(protocolActivityIntent, REQUEST_CODE);
                setAppStatus();
            }
        }

    }

    private void redirect() {
        String advertisementPath = SharedPreferencesUtil.getString(this, "advertisement_path", "");
        Timber.d("welcome:" + advertisementPath);
        Intent mainIntent = new Intent(this, MainTabActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The normal status is set before the next activity starts.
        setAppStatus();
        if (advertisementPath != null && advertisementPath.length() > 0) {
            Intent infoIntent = new Intent();
            infoIntent.setClass(this, MyLaunchActivity.class);
            Intent[] intents = {mainIntent, infoIntent};
            startActivities(intents);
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as when the protocol screen finishes without setResult, leaves this
        // activity in place.
        if (requestCode == REQUEST_CODE && data != null) {
            // With no back callbacks registered, the inherited back handling finishes this
            // activity.
            onBackPressed();
        }
    }

    private void setAppStatus() {
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
    }

    private Intent getForwardedIntent() {
        Intent info = getIntent().getParcelableExtra("extra_intent");
        if (info == null) {
            return null;
        }
        // Same filtering as in the protocol screens: non-null only for an intent resolving inside
        // this app, with its component pinned and its URI-grant flags removed.
        ComponentName target = info.resolveActivity(getPackageManager());
        if (target == null || !getPackageName().equals(target.getPackageName())) {
            return null;
        }
        info.setComponent(target);
        info.setFlags(info.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return info;
    }
}
