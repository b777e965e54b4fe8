package com.normetix.anhuicourse.app;

import android.app.Application;

import com.normetix.api.ServerUrlUtil;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * What the app sets up once the user has agreed to the protocol: the SensorsData analytics
 * library, reporting to the gateway host. Browse mode (mode 1) starts it without the device id,
 * so no personal data is collected.
 */
public class AppInitTool {
    public static final int MODE_BROWSE = 1;
    private static AppInitTool tool;

    /**
     * Synchronized so that first calls from different threads still share one instance.
     */
    public static synchronized AppInitTool getDefault() {
        if (tool == null) {
            tool = new AppInitTool();
        }
        return tool;
    }

    /**
     * Mode 0 is full collection, with the device id included.
     */
    public void init(Application application) {
        initWithMode(application, 0);
    }

    public void initWithMode(Application application, int mode) {
        // Events go to {host}sa?project=ANHUI_COURSE. NormetixApp must set the host before this
        // runs, or the URL starts with "null".
        SAConfigOptions options = new SAConfigOptions(ServerUrlUtil.getServerHost() + "sa?project=" + ServerUrlUtil.APP_CODE);
        if (mode == MODE_BROWSE) {
            options.disableDeviceId();
        }
        SensorsDataAPI.startWithConfigOptions(application, options);
    }
}
