package com.normetix.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonFactory {

    /**
     * The app's Gson: null fields are written, so the reader sees every field.
     */
    public static Gson newGson() {
        // A new instance on each call.
        return new GsonBuilder().serializeNulls().create();
    }
}
