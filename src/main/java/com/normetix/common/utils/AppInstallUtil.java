package com.normetix.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the group's course app when it is installed, else the page to get it.
 */
public class AppInstallUtil {
    public static final String NG_CLASS_PACKAGE = "com.normetix.ngclass";
    public static final String NG_CLASS_DOWNLOAD_URL = "https://download.normetix.example/ngclass";

    /**
     * fromMarket: when not installed, ask the app market rather than the download page.
     */
    public static void startNGClassApp(Activity activity, boolean fromMarket) {
        // null when the app is not installed or has no launch screen.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(NG_CLASS_PACKAGE);
        if (launch == null) {
            // If no installed app can open this link, startActivity throws
            // ActivityNotFoundException.
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(fromMarket
                    ? "market://details?id=" + NG_CLASS_PACKAGE : NG_CLASS_DOWNLOAD_URL));
        }
        activity.startActivity(launch);
    }
}
