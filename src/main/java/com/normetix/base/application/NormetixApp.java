package com.normetix.base.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.normetix.anhuicourse.R;
import com.normetix.api.ServerUrlUtil;
import com.normetix.base.injection.AppComponent;
import com.normetix.base.injection.AppModule;
import com.normetix.base.injection.DaggerAppComponent;

import timber.log.Timber;

/**
 * The application: plants the log tree, points the gateway at the server_host setting, builds the
 * application's component and keeps the activity that is currently in front.
 */
public class NormetixApp extends Application {
    private static NormetixApp instance;
    private static AppComponent appComponent;
    private static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        // The host is set before anything reads it. The Retrofit base URL and CRequestInterceptor
        // both take it from ServerUrlUtil.
        ServerUrlUtil.setServerHost(getString(R.string.server_host));
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Tracks the front activity for code that has no context of its own, such as
        // CheckLoginAspect.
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
                // Resume updates it as well, so returning to an older activity points back to that
                // one.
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
                // Cleared only if the destroyed activity is still the current one, so a newer
                // activity keeps its place.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The channel this build is distributed through, from the channel setting.
     */
    public static String getCurrentChannel() {
        // instance is set in onCreate, so calling this before then throws NullPointerException.
        return instance.getString(R.string.channel);
    }

    /**
     * The activity most recently created or resumed, or null when none is alive.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
