/*
 * Thin static accessors over one private SharedPreferences file, so every caller reads and writes
 * the same store.
 */
package com.normetix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one SharedPreferences file.
 */
public class SharedPreferencesUtil {
    /**
     * Every key, from any screen, lives in this one file, so keys must be unique across the app.
     */
    private static final String NAME = "normetix_settings";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        // Reading a key that was stored with another type throws ClassCastException instead of
        // returning the default.
        return preferences(context).getInt(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read that
        // follows sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }
}
