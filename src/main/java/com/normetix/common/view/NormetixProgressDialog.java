/*
 * A lazily created singleton holds the current ProgressDialog; each show closes the previous one
 * before opening a new one on NormetixApp's current activity.
 */
package com.normetix.common.view;

import android.app.Activity;
import android.app.ProgressDialog;

import com.normetix.base.application.NormetixApp;
import com.normetix.common.utils.UIAction;

/**
 * One progress dialog at a time, over the screen in front; nothing is shown when there is none.
 */
public class NormetixProgressDialog {
    private static NormetixProgressDialog instance;
    private ProgressDialog dialog;

    public static synchronized NormetixProgressDialog getDefault() {
        if (instance == null) {
            instance = new NormetixProgressDialog();
        }
        return instance;
    }

    public void showProgressText(String text, boolean cancelable) {
        // Runs before the activity check, so an old dialog still closes when nothing new can be
        // shown.
        dismissProgressText();
        Activity activity = NormetixApp.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = UIAction.newProgressDialog(activity);
        dialog.setMessage(text);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismissProgressText() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so no reference to an earlier activity's
        // dialog is kept.
        dialog = null;
    }
}
