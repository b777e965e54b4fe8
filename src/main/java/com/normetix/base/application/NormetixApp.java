package com.normetix.base.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.normetix.anhuicourse.R;
import com.normetix.api.ServerUrlUtil;

/**
 * The application: points the gateway at the server_host setting and keeps the activity that is
 * currently in front.
 */
public class NormetixApp extends Application {
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        ServerUrlUtil.setServerHost(getString(R.string.server_host));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /**
     * The activity most recently created or resumed, or null when none is alive.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
