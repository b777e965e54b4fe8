/*
 * A lazily created singleton compares the version code stored in preferences with the installed
 * one and, only when they differ, asks the gateway for the notice text. The dialog opens on
 * whatever activity is current when the answer arrives, not on the one that made the call. The
 * version is stored only once a dialog is about to show, so an error, an empty text or a missing
 * or finishing activity leaves the notice to be tried again on the next call.
 */
package com.normetix.business.maintab.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.text.TextUtils;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.R;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracorImpl;
import com.normetix.common.utils.SharedPreferencesUtil;
import com.normetix.common.utils.VersionInfoUtil;

import timber.log.Timber;

/**
 * The dialogs shown after start-up when no update is taken: the startup notice, whose text is the
 * gateway config APP_STARTUP_NOTICE, shown once per app version (none while the text is empty).
 */
public class StartupDialogTool {
    /**
     * Preference key holding the version code whose notice was last shown.
     */
    private static final String KEY_NOTICE_VERSION = "startup_notice_version";
    private static StartupDialogTool tool;

    public static synchronized StartupDialogTool getDefault() {
        if (tool == null) {
            tool = new StartupDialogTool();
        }
        return tool;
    }

    public void showStartUpDialogs() {
        Application app = NormetixApp.getAppComponent().getApplication();
        int version = VersionInfoUtil.getVersionCode(app);
        // Already shown for this version, so no request is made.
        if (SharedPreferencesUtil.getInt(app, KEY_NOTICE_VERSION, 0) == version) {
            return;
        }
        new CloudServiceInteracorImpl(NormetixApp.getAppComponent().getRetrofit())
                .loadGatewayConfig("APP_STARTUP_NOTICE")
                .subscribe(model -> showNotice(model, version), e -> Timber.e(e.getMessage()));
    }

    private void showNotice(SimpleViewModel model, int version) {
        Activity activity = NormetixApp.getCurrentActivity();
        if (!model.isSuccess || TextUtils.isEmpty(model.message) || activity == null || activity.isFinishing()) {
            return;
        }
        // Marked as shown before the dialog opens, so dismissing it still counts as seen for this
        // version.
        SharedPreferencesUtil.putInt(activity, KEY_NOTICE_VERSION, version);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_startup_notice)
                .setMessage(model.message)
                .setPositiveButton(R.string.label_i_know, null)
                .show();
    }
}
