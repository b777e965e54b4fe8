package com.normetix.common.utils;

import android.content.Context;

import java.io.File;

/**
 * A small cache of files kept in the app's cache folder.
 */
public class ACache {
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // Runs on every get; an existing folder is left as it is.
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        // Inside the app's cache folder, which the system may clear.
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }
}
