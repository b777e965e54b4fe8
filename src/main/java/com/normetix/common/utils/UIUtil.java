/*
 * Static helpers for Android screens that keep no state: dp to pixels, system bar heights read
 * from platform dimen resources, status bar colour and icon tone, colour alpha and hex text, a
 * tinted back arrow, the night-mode check and a dialog that cannot be dismissed. Each call works
 * only on its arguments and the context's resources.
 */
package com.normetix.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.normetix.common.R;

public class UIUtil {

    /**
     * Delegates to ValueUtil.dp2px, which rounds dip times display density; at density 2, 1.5dip
     * gives 3.
     */
    public static int dip2pixel(Context context, float dip) {
        return ValueUtil.dp2px(context, dip);
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    /**
     * getIdentifier returns 0 when the platform has no such dimen, so the height falls back to 0
     * instead of failing on the lookup.
     */
    private static int systemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, true);
    }

    /**
     * lightStatusBar asks for dark status bar icons, for light colours.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean lightStatusBar) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags so only the light-status-bar bit changes and the other flags set
        // on the decor view are kept.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(lightStatusBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int adjustAlpha(int color, float factor) {
        // Scales only the alpha channel: alpha 255 with factor 0.5 gives 127.5, which rounds to
        // 128.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * The action bar's back arrow, white over a dark header or in the title colour.
     */
    public static Drawable ngActionBarBackArrow(Context context, boolean white) {
        return customActionBarArrow(context, white, R.color.normetix_white_night_same, R.color.normetix_text_color_title);
    }

    /**
     * The back arrow tinted with the first colour when useFirst is true, else with the second.
     */
    public static Drawable customActionBarArrow(Context context, boolean useFirst, int firstColorRes, int secondColorRes) {
        // mutate() gives this drawable its own state, so the tint does not carry over to other
        // drawables loaded from the same resource.
        Drawable arrow = ContextCompat.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material).mutate();
        arrow.setTint(ContextCompat.getColor(context, useFirst ? firstColorRes : secondColorRes));
        return arrow;
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * "#RRGGBB", or "#AARRGGBB" with alpha.
     */
    public static String colorToHexString(int color, boolean withAlpha) {
        // Without alpha the top byte is masked off first: 0xFF336699 gives #336699, and with alpha
        // it gives #FF336699.
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * Neither the back key nor a touch outside closes the dialog.
     */
    public static void setNoCancel(Dialog dialog) {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes it, on both key down and key up.
        dialog.setOnKeyListener((d, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    }
}
