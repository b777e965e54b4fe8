package com.normetix.business.maintab.tool;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The app's analytics events, reported through the SensorsData library (which drops them until
 * the library has been started).
 */
public class SensorEventTool {
    private static SensorEventTool tool;

    /**
     * Synchronized so that threads calling at the same time share one instance.
     */
    public static synchronized SensorEventTool getDefault() {
        if (tool == null) {
            tool = new SensorEventTool();
        }
        return tool;
    }

    /**
     * A declaration submitted; type is where it was made from ("个人中心" or "扫码").
     */
    public void registerDeclareInformation(String province, String city, String region, boolean isSuccess, String type) {
        track("RegisterDeclareInformation", "province", province, "city", city, "region", region,
                "is_success", isSuccess, "type", type);
    }

    public void saveTrainingInformation(String province, String city, String region, boolean isSuccess) {
        track("SaveTrainingInformation", "province", province, "city", city, "region", region, "is_success", isSuccess);
    }

    /**
     * The bean balance page was viewed with this balance.
     */
    public void beanView(double accountBalance) {
        track("BeanView", "bean_balance", accountBalance);
    }

    /**
     * An entry of the user page was tapped.
     */
    public void userCenterClick(String title) {
        track("UserCenterClick", "title", title);
    }

    private void track(String event, Object... keysAndValues) {
        try {
            JSONObject properties = new JSONObject();
            // Arguments alternate key, value. An odd count throws ArrayIndexOutOfBoundsException
            // and a non-String key throws ClassCastException; neither is caught here.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                // JSONObject drops a key whose value is null, and it throws for a NaN or infinite
                // double.
                properties.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (JSONException e) {
            // A JSONException is only logged, and the event is not sent.
            Timber.e(e);
        }
    }
}
