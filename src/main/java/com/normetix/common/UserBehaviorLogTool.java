/*
 * Builds analytics events with a small fluent API and sends them through the Sensors Data SDK. A
 * single shared instance creates each event; the event collects properties in a JSONObject and
 * post hands the name and properties to track.
 */
package com.normetix.common;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Reports what happened in the app (e.g. errors met while showing content) as analytics events:
 * event(name), its properties, then post().
 */
public class UserBehaviorLogTool {
    private static UserBehaviorLogTool tool;

    public static synchronized UserBehaviorLogTool getDefault() {
        if (tool == null) {
            tool = new UserBehaviorLogTool();
        }
        return tool;
    }

    public Event event(String name) {
        return new Event(name);
    }

    public static class Event {
        private final String name;
        private final JSONObject properties = new JSONObject();

        Event(String name) {
            this.name = name;
        }

        /**
         * A property that JSONObject rejects, such as a NaN number, is logged and skipped so the
         * chain can go on. A null value removes the key instead of adding it.
         */
        public Event addProperties(String key, Object value) {
            try {
                properties.put(key, value);
            } catch (JSONException e) {
                Timber.e(e);
            }
            return this;
        }

        /**
         * Each call tracks the event again with its current properties, so posting twice reports
         * it twice.
         */
        public void post() {
            SensorsDataAPI.sharedInstance().track(name, properties);
        }
    }
}
