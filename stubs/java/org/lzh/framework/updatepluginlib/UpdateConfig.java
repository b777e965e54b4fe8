/**
 * Stand-in for UpdatePlugin's UpdateConfig (library not served here): the global check request and
 * parser. It knows the foreground Activity, on which the dialogs show: on first use it takes the one
 * the process has in front, then tracks those resumed later.
 */
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Map;

import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

public class UpdateConfig implements Application.ActivityLifecycleCallbacks {
    private static final UpdateConfig CONFIG = new UpdateConfig();
    private static Application app;
    // The last resumed Activity, until it is destroyed
    static Activity current;

    CheckEntity entity;
    UpdateParser parser;

    public static UpdateConfig getConfig() {
        app();
        return CONFIG;
    }

    // The running Application (the callers pass no Context); a new one gets the lifecycle tracking
    static Application app() {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            Application a = (Application) thread.getMethod("currentApplication").invoke(null);
            if (a != null && a != app) {
                app = a;
                current = null;
                a.registerActivityLifecycleCallbacks(CONFIG);
                Field activities = thread.getDeclaredField("mActivities");
                activities.setAccessible(true);
                Object records = activities.get(thread.getMethod("currentActivityThread").invoke(null));
                for (Object record : ((Map<?, ?>) records).values()) {
                    if (!field(record, "paused").getBoolean(record)) {
                        current = (Activity) field(record, "activity").get(record);
                    }
                }
            }
        } catch (Exception e) {
            Log.w("UpdateConfig", "no application", e);
        }
        return app;
    }

    private static Field field(Object record, String name) throws NoSuchFieldException {
        Field field = record.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public UpdateConfig setCheckEntity(CheckEntity entity) {
        this.entity = entity;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
