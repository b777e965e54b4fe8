/*
 * Tests FlutterModuleTool's jump methods and channel handlers. Each jump starts an activity that
 * names the cached declaration engine, and opened() checks the intent and the engine's initial
 * route, then returns that engine. call() sends a Dart-side MethodCall to the engine and reports
 * the handler's answer, which shows which handlers each page installs: configClass only for pages
 * given class data, getNoticeClassId only for the notice pages. The last test covers the other
 * direction, native events sent to the engines as callbacks.
 */
package com.normetix.business.cloudservice.tool.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.normetix.aop.RouterTool;
import com.normetix.api.ServerUrlUtil;
import com.normetix.business.R;
import com.normetix.common.utils.SharedPreferencesUtil;
import com.normetix.gateway.GatewayRule;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FlutterModuleToolTest {
    static final String NOT_IMPLEMENTED = "notImplemented";

    @Rule
    public GatewayRule gateway = new GatewayRule();

    private final FlutterModuleTool tool = FlutterModuleTool.getDefault();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Delivers a Dart-side call on the common channel: the reply, NOT_IMPLEMENTED, or null when none came. */
    static Object call(FlutterEngine engine, String method, Object arguments) {
        // A one-element array lets the anonymous Result store the reply; it is read right after
        // send returns, so a reply that comes later leaves null.
        Object[] reply = {null};
        engine.getDartExecutor().send(FlutterModuleTool.CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                // Only the error code is kept, so an error reads as its code string.
                reply[0] = errorCode;
            }

            @Override
            public void notImplemented() {
                reply[0] = NOT_IMPLEMENTED;
            }
        });
        return reply[0];
    }

    /**
     * Casts the reply to String, so a non-string reply fails the test with ClassCastException.
     */
    private static JSONObject json(Object text) throws Exception {
        return new JSONObject((String) text);
    }

    // The page the jump started: a declared activity on the cached engine, which is at the route
    private FlutterEngine opened(String route, Class<?> page) throws Exception {
        // getNextStartedActivity removes the intent, so each jump is checked once and the next
        // call sees the next jump.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        // getActivityInfo throws NameNotFoundException for an activity that is not declared, which
        // fails the test.
        activity.getPackageManager().getActivityInfo(started.getComponent(), 0);
        assertEquals("com.longping.flutter.declare", started.getStringExtra("cached_engine_id"));
        FlutterEngine engine = FlutterEngineCache.getInstance().get("com.longping.flutter.declare");
        // All of these pages share one cached engine, whose initial route must be the route of the
        // latest jump.
        assertEquals(route, engine.getInitialRoute());
        return engine;
    }

    @Test
    public void everyJumpOpensItsPageWhoseChannelAnswersAsThePageNeeds() throws Exception {
        gateway.signIn("13800000001");
        tool.jumpToCertificationListPage(activity);
        FlutterEngine engine = opened("certification_list", NormetixFlutterActivity.class);
        assertEquals(1001, json(call(engine, "getUserInfo", null)).getInt("userId"));
        // configClass answers with no value here, which differs from not implemented.
        assertNull(call(engine, "configClass", null));

        tool.jumpToPurchaseClassPage(activity, 12);
        engine = opened("purchase_class_page", NormetixFlutterActivity.class);
        JSONObject user = json(call(engine, "getUserInfo", null));
        assertEquals("张农", user.getString("userName"));
        // The purchase page gets target 1, and its configClass carries class 12 and the WeChat id.
        assertEquals(1, user.getInt("target"));
        JSONObject classConfig = json(call(engine, "configClass", null));
        assertEquals(12, classConfig.getInt("classId"));
        assertEquals(ServerUrlUtil.wechatId, classConfig.getString("wechatId"));
        JSONObject server = json(call(engine, "configService", null));
        assertEquals(gateway.server.host(), server.getString("server"));
        assertEquals("#2BAE66", server.getString("primaryColor"));
        assertEquals("#FF9ED9B8", server.getString("videoBufferedColor"));
        // appMode is false because no scan-mode preference is stored in this test.
        assertFalse(server.getBoolean("appMode"));
        assertEquals(NOT_IMPLEMENTED, call(engine, "getNoticeClassId", null));

        tool.jumpToMyOrderList(activity);
        assertEquals(0, json(call(opened("my_order_page", NormetixFlutterActivity.class), "configClass", null)).getInt("classId"));
        // The bean charge route goes through RouterTool but opens the same declaration engine with
        // class 0.
        RouterTool.goToBeanChargingPage(activity);
        assertEquals(0, json(call(opened("bean_charge_page", NormetixFlutterActivity.class), "configClass", null)).getInt("classId"));

        tool.jumpToNew2022CourseDetailPage(activity, 88);
        // The intent is peeked before opened() removes it, so it can start the audio activity
        // below.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        assertEquals(88, call(opened("course_detail", NormetixFlutterAudioActivity.class), "new_2022_course_detail_course_id", null));
        NormetixFlutterAudioActivity audioPage = Robolectric.buildActivity(NormetixFlutterAudioActivity.class, started).setup().get();
        // The audio page's content shows the route of the engine it attached to.
        assertEquals("course_detail", ((TextView) ((ViewGroup) audioPage.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());

        tool.jumpClassNoticeListPage(activity, 5);
        // Each of the three list pages answers getNoticeClassId with the id its jump was given.
        assertEquals(5, call(opened("announcement_list_page", NormetixFlutterActivity.class), "getNoticeClassId", null));
        tool.jumpStudyResourceListPage(activity, 6);
        assertEquals(6, call(opened("study_resource_list_page", NormetixFlutterActivity.class), "getNoticeClassId", null));
        tool.jumpClassAddressBookListPage(activity, 7);
        assertEquals(7, call(opened("class_address_list_page", NormetixFlutterActivity.class), "getNoticeClassId", null));

        // pages on the common handlers alone: the user outside any declaration
        Map<String, Runnable> commonPages = new LinkedHashMap<>();
        commonPages.put("study_achievement_entry", () -> tool.jumpToStudyAchievementEntryPage(activity));
        commonPages.put("my_bought_course_list", () -> tool.jumpToMyBoughtCourseListPage(activity));
        commonPages.put("channel_edit", () -> tool.jumpToChannelEditPage(activity));
        commonPages.put("class_set_up_entrance_page", () -> tool.jumpToClassTrainingPage(activity));
        for (Map.Entry<String, Runnable> page : commonPages.entrySet()) {
            page.getValue().run();
            engine = opened(page.getKey(), NormetixFlutterActivity.class);
            assertEquals(0, json(call(engine, "getUserInfo", null)).getInt("target"));
            assertEquals(NOT_IMPLEMENTED, call(engine, "configClass", null));
        }
    }

    @Test
    public void theDeclarationPagesOpenAfterTheFormCheckAndReportTheSubmit() throws Exception {
        // This account has no submitted first-level form, so the page opens after the form-state
        // check without a dialog.
        gateway.signIn("13800000002");
        boolean[] completed = {false};
        tool.jumpToDeclareFirstLevelPage(activity, () -> completed[0] = true);
        GatewayRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        FlutterEngine engine = opened("home_page", NormetixFlutterActivity.class);
        assertEquals(1, json(call(engine, "getUserInfo", null)).getInt("target"));
        // completeSubmit answers "0" both when isSuccessful is 0 and for text that is not JSON,
        // and the completion callback is not run.
        assertEquals("0", call(engine, "completeSubmit", "{\"isSuccessful\":0}"));
        assertEquals("0", call(engine, "completeSubmit", "not json"));
        assertFalse(completed[0]);
        // A successful submit answers "1" and runs the callback given to the jump.
        assertEquals("1", call(engine, "completeSubmit", "{\"isSuccessful\":1,\"province\":\"安徽省\"}"));
        assertTrue(completed[0]);

        // The second-level page gets target 2 with the class id 9 from its jump.
        tool.jumpToDeclareSecondLevelPage(activity, 9);
        engine = opened("home_page", NormetixFlutterActivity.class);
        JSONObject user = json(call(engine, "getUserInfo", null));
        assertEquals(2, user.getInt("target"));
        assertEquals(9, user.getInt("classId"));
        // saveTraining answers "1" even for text that is not JSON.
        assertEquals("1", call(engine, "saveTraining", "not json"));
        assertEquals("1", call(engine, "completeSubmit", "{\"isSuccessful\":1}"));

        // a submitted form: the tips dialog comes first and its positive button opens the page
        gateway.signIn("13800000001");
        tool.jumpToDeclareFirstLevelPage(activity);
        GatewayRule.await(() -> ShadowDialog.getLatestDialog() != null);
        // While the tips dialog is up, no page has started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.label_normal_check_detail), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click, so the page is started before
        // opened() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        opened("home_page", NormetixFlutterActivity.class);
        // The log holds exactly two form-state requests, one for each first-level jump.
        assertEquals(Arrays.asList("POST declare.firstLevel.form.state", "POST declare.firstLevel.form.state"), gateway.server.calls);
    }

    @Test
    public void nativeEventsReachTheEnginesAsCallbacks() throws Exception {
        // The scan-mode flag is stored under a key prefixed with the app name, the same key
        // configService reads.
        SharedPreferencesUtil.putString(activity, activity.getString(R.string.app_name) + "_appScanMode", "1");
        tool.jumpToChannelEditPage(activity);
        FlutterEngine page = opened("channel_edit", NormetixFlutterActivity.class);
        // a guest gets no user; the scan-only mode the protocol page stored reaches the config
        assertEquals("", call(page, "getUserInfo", null));
        assertTrue(json(call(page, "configService", null)).getBoolean("appMode"));
        // Building the course tab puts its engine in the cache so it can be checked below.
        FlutterFragmentTool.getDefault().getCourseMainTab(activity);
        FlutterEngine tab = FlutterEngineCache.getInstance().get("com.longping.flutter.course.main");

        tool.flutterClosePage();
        tool.flutterRestart();
        tool.logoutCallback();
        gateway.signIn("13800000002");
        tool.loginSuccessCallback();
        // The four events reach the page engine in the order they were fired, each with its
        // extra_type.
        List<MethodCall> sent = page.getDartExecutor().sent(FlutterModuleTool.CHANNEL);
        String[] types = {"closePage", "flutterRestart", "callback_logout", "callback_login"};
        assertEquals(types.length, sent.size());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], json(sent.get(i).arguments).getString("extra_type"));
        }
        // logout carries an empty extra_data, while login carries the new user's JSON as text.
        assertEquals("", json(sent.get(2).arguments).getString("extra_data"));
        assertEquals(1002, json(json(sent.get(3).arguments).getString("extra_data")).getInt("userId"));
        // the course tab hears of the login only
        List<MethodCall> tabSent = tab.getDartExecutor().sent(FlutterModuleTool.CHANNEL);
        assertEquals(1, tabSent.size());
        // The tab engine receives only the login, with the same argument text as the page.
        assertEquals(sent.get(3).arguments, tabSent.get(0).arguments);
    }
}
