package com.normetix.common;

import android.content.Context;

import com.normetix.common.utils.SharedPreferencesUtil;

/**
 * The app's function switches, from the settings.
 */
public class AppFuncSwitcher {

    /**
     * True when the protocol page stored the scan-only mode ("1") for this app.
     */
    public static boolean appIsOnlyScanMode(Context context) {
        // The key is prefixed with the app's name, so each app keeps its own setting. Unset, or
        // any value but "1", means off.
        return "1".equals(SharedPreferencesUtil.getString(context, context.getString(R.string.app_name) + "_appScanMode", null));
    }
}
