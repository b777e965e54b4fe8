/*
 * Small UI helpers: short or timed toasts, an indeterminate progress dialog, and a HUD routed
 * through the screen when it supports one.
 */
package com.normetix.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.normetix.base.application.NormetixApp;
import com.normetix.base.view.BaseActivity;
import com.normetix.common.view.hud.HudManagementTool;

public class UIAction {

    /**
     * Needs a context that is still valid; the overload below uses the application context
     * instead.
     */
    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shown on the application context, so no screen is needed.
     */
    public static void showToast(CharSequence text, int duration) {
        Toast.makeText(NormetixApp.getAppComponent().getApplication(), text, duration).show();
    }

    /**
     * Returned without being shown, so the caller calls show and dismiss.
     */
    public static ProgressDialog newProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * Through the screen's own HUD when it is a BaseActivity.
     */
    public static void showHUD(Activity activity, String message, int type) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity<?>) activity).showHUD(message, type);
        } else {
            // Used for any activity that is not a BaseActivity, so the HUD is raised through the
            // shared tool instead of the screen.
            HudManagementTool.getInstance().addElementForHUD(message, type, 1);
        }
    }
}
