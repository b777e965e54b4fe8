/*
 * Converts dp to whole pixels by rounding against display density, and forwards the status bar
 * height to UIUtil.
 */
package com.normetix.common.utils;

import android.content.Context;

public class ValueUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Context context) {
        return UIUtil.getStatusBarHeight(context);
    }
}
