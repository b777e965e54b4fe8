/*
 * Tests the launch flow. The manifest's launcher activity reads the stored protocol agreement, the
 * agreed version, browse mode and an advert path to choose between the protocol page, the update
 * page, the advert page or main, and it forwards the intent passed in extra_intent. Preference
 * keys for the protocol and browse mode are prefixed with the app name. started() drains
 * Robolectric's record of started activities into chronological short class names, so each
 * assertion sees only the starts since the previous call.
 */
package com.normetix.anhuicourse.splash;

import static com.normetix.common.utils.SharedPreferencesUtil.getInt;
import static com.normetix.common.utils.SharedPreferencesUtil.getString;
import static com.normetix.common.utils.SharedPreferencesUtil.putInt;
import static com.normetix.common.utils.SharedPreferencesUtil.putString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetix.anhuicourse.R;
import com.normetix.common.utils.appStatusManage.AppStatusManager;
import com.normetix.gateway.GatewayRule;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {
    /**
     * Expected result when a launch opens main and nothing else.
     */
    private static final List<String> MAIN = Arrays.asList("MainTabActivity");
    @Rule
    public GatewayRule gateway = new GatewayRule();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Prefix of the protocol and browse-mode preference keys.
     */
    private final String name = app.getString(R.string.app_name);
    /**
     * Filled by started() and kept as a field so a test can build an activity from one of the
     * captured intents.
     */
    private final List<Intent> started = new ArrayList<>();

    /** Starts the manifest's launcher as the host does, with an intent to forward. */
    private Activity launch(Intent forwarded) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the launcher from the manifest means the test follows whatever activity is
        // declared there.
        Class<?> launcher = Class.forName(app.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        // Some tests pass null to show a plain launch with nothing to forward.
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), main.putExtra("extra_intent", forwarded)).setup().get();
    }

    /** The activities started since the last call, in order. */
    private List<String> started() {
        started.clear();
        // The record yields the newest start first, so each one is inserted at the front. For
        // example, main then login pop as login, main and end up as [main, login].
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        List<String> names = new ArrayList<>();
        // The regex strips everything up to the last dot, turning ".maintab.MainTabActivity" into
        // "MainTabActivity".
        started.forEach(intent -> names.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", "")));
        return names;
    }

    private Intent login() {
        // LoginActivity is named by string, and only its component name is compared.
        return new Intent().setClassName(app, "com.normetix.login.LoginActivity");
    }

    /**
     * Stores the agreed flag "1" and the version agreed to. Agreeing on the current pages stores
     * 2, so 1 counts as older.
     */
    private void agreeTo(int version) {
        putString(app, name + "_protocol", "1");
        putInt(app, name + "_protocol_update", version);
    }

    @Test
    public void theFirstLaunchShowsTheProtocolWhoseAgreementOpensMainAndTheForwardedPage() throws Exception {
        Activity welcome = launch(login());
        // The protocol page is started for a result, and its request intent is kept both to build
        // that page and to return the result.
        Intent request = shadowOf(welcome).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList("ProtocolActivity"), started());
        assertEquals(1, AppStatusManager.getInstance().getAppStatus());

        // Built from the captured request so it receives the launcher's extras, including the
        // forwarded login intent.
        Activity protocol = Robolectric.buildActivity(ProtocolActivity.class, request).setup().get();
        assertEquals(name + "用户协议与隐私政策", ((TextView) protocol.findViewById(R.id.txt_title)).getText().toString());
        protocol.findViewById(R.id.btn_agree).performClick();
        assertEquals("1", getString(app, name + "_protocol", ""));
        // Agreeing records version 2, the value later launches compare with.
        assertEquals(2, getInt(app, name + "_protocol_update", 0));
        // After agreement, main opens first and the forwarded login is stacked over it.
        assertEquals(Arrays.asList("MainTabActivity", "LoginActivity"), started());
        // the analytics library runs (it stays up for the process, so an earlier test may have started it)
        assertTrue(SensorsDataAPI.sharedInstance().getServerUrl().endsWith("/sa?project=ANHUI_COURSE"));
        // Delivering the protocol page's result back to the welcome screen makes it finish.
        shadowOf(welcome).receiveResult(request, Activity.RESULT_OK, shadowOf(protocol).getResultIntent());
        assertTrue(welcome.isFinishing());
        // With the current version agreed, a plain launch goes straight to main.
        launch(null);
        assertEquals(MAIN, started());
    }

    @Test
    public void browseModeIsStoredAndLaterLaunchesGoToMain() throws Exception {
        // Choosing browse mode on the protocol page without agreeing stores "1" and opens main.
        Robolectric.buildActivity(ProtocolActivity.class).setup().get().findViewById(R.id.btn_scan_mode).performClick();
        assertEquals("1", getString(app, name + "_appScanMode", null));
        assertEquals(MAIN, started());
        launch(null);
        assertEquals(MAIN, started());
    }

    @Test
    public void anOlderAgreementShowsTheUpdatePageUnlessInBrowseMode() throws Exception {
        agreeTo(1);
        // A stored version of 1 is older than 2, so the launcher starts the update page for a
        // result.
        Intent request = shadowOf(launch(null)).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList("ProtocolUpdateSonActivity"), started());
        Activity update = Robolectric.buildActivity(ProtocolUpdateSonActivity.class, request).setup().get();
        assertTrue(((TextView) update.findViewById(R.id.txt_content)).getText().toString().startsWith(name + "的《用户协议》和《隐私政策》已更新"));
        update.findViewById(R.id.btn_agree).performClick();
        // Agreeing on the update page raises the stored version to 2.
        assertEquals(2, getInt(app, name + "_protocol_update", 0));
        assertEquals(MAIN, started());

        // Same older agreement again, but with browse mode stored the update page is skipped.
        agreeTo(1);
        putString(app, name + "_appScanMode", "1");
        launch(null);
        assertEquals(MAIN, started());
    }

    @Test
    public void aForwardedPageIsStackedWhenInThePackageAndAnAdvertShowsOverMain() throws Exception {
        agreeTo(2);
        // A forwarded component outside this package is dropped, so only main opens.
        launch(new Intent().setComponent(new ComponentName("com.example", "com.example.Page")));
        assertEquals(MAIN, started());
        // A forwarded page inside the package is stacked over main.
        launch(login());
        assertEquals(Arrays.asList("MainTabActivity", "LoginActivity"), started());
        // A 40 by 60 PNG written to app storage. Storing its path under advertisement_path makes
        // the next launch show the advert page in place of the forwarded login.
        File image = new File(app.getFilesDir(), "advert.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        putString(app, "advertisement_path", image.getPath());
        launch(login());
        assertEquals(Arrays.asList("MainTabActivity", "MyLaunchActivity"), started());

        // The advert intent is the second start, and building from it hands the page its extras.
        Activity advert = Robolectric.buildActivity(MyLaunchActivity.class, started.get(1)).setup().get();
        assertNotNull(((ImageView) advert.findViewById(R.id.img_advertisement)).getDrawable());
        assertNotNull(((ImageView) advert.findViewById(R.id.img_app)).getDrawable());
        // After three seconds the advert page closes on its own, while a tap on skip closes a
        // second one at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(advert.isFinishing());
        Activity tapped = Robolectric.buildActivity(MyLaunchActivity.class).setup().get();
        tapped.findViewById(R.id.txt_skip).performClick();
        assertTrue(tapped.isFinishing());
    }
}
