package com.normetix.gateway;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Starts the gateway stand-in on a free port for each test and points the app at it.
 */
public class GatewayRule extends ExternalResource {
    /**
     * Public so tests can read server.data() and the calls list.
     */
    public GatewayServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 gives a free port. A new server per test reloads the data, so one test's changes
        // never reach the next.
        server = new GatewayServer().start(0);
        // The app is pointed at this test's port before the test runs.
        ServerUrlUtil.setServerHost(server.host());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Signs in the gateway's user with this phone number, as the sign-in page stores it.
     */
    public void signIn(String phone) {
        // A phone that no user has signs no one in and raises nothing.
        for (Object user : server.data().getJSONArray("users")) {
            JSONObject record = (JSONObject) user;
            if (record.getString("loginPhone").equals(phone)) {
                Map<String, String> fields = new HashMap<>();
                // Every field is passed as a string, numbers included.
                record.forEach((key, value) -> fields.put(key, String.valueOf(value)));
                NormetixApp.getAppComponent().getUserInfo().signIn(fields);
            }
        }
    }

    /**
     * Runs the main looper until the condition holds: gateway answers arrive from another thread.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s. On timeout it returns without failing, leaving the
        // caller's assertion to report.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs anything still queued, even when the condition already held on entry.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
