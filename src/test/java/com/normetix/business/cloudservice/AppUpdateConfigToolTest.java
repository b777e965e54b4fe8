/*
 * Runs the update check against the fake gateway server that the rule provides. Each test edits
 * the server's appVersion record, runs check, and asserts on the resulting dialog, toast or call
 * log. setUp builds a foreground Activity and registers installed version 120 with the tool.
 * Checks within one test depend on their order: ignoring a version in one check changes what the
 * next check returns.
 */
package com.normetix.business.cloudservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.normetix.business.cloudservice.tool.AppUpdateConfigTool;
import com.normetix.gateway.GatewayRule;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateConfigToolTest {
    @Rule
    public GatewayRule gateway = new GatewayRule();
    private Activity activity;
    private JSONObject version;
    private boolean nothingTodo;

    @Before
    public void setUp() {
        // Tests change the offered version through this object between checks, for example its
        // isForce, forceUpdateVer and ver values.
        version = gateway.server.data().getJSONObject("appVersion");
        // a screen is in front before the tool is set up; the installed app is version 120
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpdateConfigTool.initAppUpdateConfig(RuntimeEnvironment.getApplication(), 120, "official");
    }

    // the update dialog shown, or null when the check ended without an update
    private AlertDialog check(boolean manual) throws InterruptedException {
        // Clearing the shadow first keeps a dialog from an earlier check from ending the wait
        // below and being returned as this check's result.
        ShadowAlertDialog.reset();
        nothingTodo = false;
        AppUpdateConfigTool tool = AppUpdateConfigTool.newInstance();
        tool.setUpdateListener(() -> nothingTodo = true);
        tool.checkUpdate(activity, manual);
        // The wait ends once the listener has fired or a dialog is showing; if no dialog is
        // showing at that point, the check ended without offering an update.
        GatewayRule.await(() -> nothingTodo || ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The tests tell a forced offer from an optional one by whether the negative and neutral
     * buttons are visible.
     */
    private static boolean shows(AlertDialog dialog, int button) {
        return dialog.getButton(button).getVisibility() == View.VISIBLE;
    }

    @Test
    public void signedCheckOffersTheUpdateAndAnIgnoredOneLeadsToTheStartupNotice() throws Exception {
        AlertDialog dialog = check(false);
        assertTrue(gateway.server.calls.contains("POST app.upgrade.obtain"));
        assertEquals("发现新版本 1.2.1", shadowOf(dialog).getTitle().toString());
        assertEquals("1. 新增直播课堂\n2. 修复已知问题", shadowOf(dialog).getMessage().toString());
        assertTrue(shows(dialog, AlertDialog.BUTTON_NEGATIVE));

        // Pressing neutral ignores version 1.2.1; the test then waits for a different dialog, the
        // startup notice, and for the listener to have fired.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        GatewayRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertTrue(nothingTodo);
        assertEquals("欢迎使用Normetix课堂，新学期课程已上线。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // the ignored version is skipped, and the notice shows once per version
        assertNull(check(false));
        assertTrue(nothingTodo);
        // Over both checks the notice config was requested only once.
        assertEquals(1, Collections.frequency(gateway.server.calls, "POST gateway.config.value"));
    }

    @Test
    public void forcedAndQuietUpdates() throws Exception {
        // Without the startup notice, check returns the update dialog and not a notice dialog
        // shown after it.
        gateway.server.data().getJSONObject("configs").remove("APP_STARTUP_NOTICE");
        version.put("isForce", 1);
        AlertDialog forced = check(false);
        // isForce 1 hides both the negative and the neutral button.
        assertFalse(shows(forced, AlertDialog.BUTTON_NEGATIVE) || shows(forced, AlertDialog.BUTTON_NEUTRAL));
        version.put("isForce", 0);
        // With isForce 0, a forceUpdateVer equal to the installed 120 still hides the neutral
        // button.
        version.put("forceUpdateVer", 120);
        assertFalse(shows(check(false), AlertDialog.BUTTON_NEUTRAL));

        // isForce 2 is offered on manual checks only
        version.put("isForce", 2);
        version.put("forceUpdateVer", 0);
        assertNull(check(false));
        assertTrue(nothingTodo);
        assertTrue(shows(check(true), AlertDialog.BUTTON_NEUTRAL));
    }

    @Test
    public void manualChecksTellTheLatestVersionOrAComingOne() throws Exception {
        gateway.server.data().getJSONObject("configs").remove("APP_STARTUP_NOTICE");
        // Offering the installed version number makes a manual check report that the app is up to
        // date.
        version.put("ver", 120);
        assertNull(check(true));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        // With no appVersion record at all, a manual check shows the coming-soon toast instead.
        gateway.server.data().remove("appVersion");
        assertNull(check(true));
        assertEquals("新版本即将推出，敬请期待", ShadowToast.getTextOfLatestToast());
    }
}
