/*
 * Tests the process-wide cloud-service tools against the fake gateway: gateway config keys, app
 * functions and release config, the mini-program launch, credit events and live data. freshStart
 * clears each tool's static field by reflection, so every test gets fresh instances through
 * getDefault. Callbacks made by collect() write into one shared results list, which grows across
 * calls within a test. For that reason, later calls to awaitResults pass the running total and not
 * the count for one call.
 */
package com.normetix.business.cloudservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.normetix.api.ServerUrlUtil;
import com.normetix.apt.LPRouter;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.base.model.SimpleViewModel;
import com.normetix.business.cloudservice.interactor.CloudServiceInteracorImpl;
import com.normetix.business.cloudservice.model.reqmodel.CourseLiveParamStageReqModel;
import com.normetix.business.cloudservice.model.reqmodel.UserCreditEventPushRequestModel;
import com.normetix.business.cloudservice.model.viewmodel.LiveDetailModel;
import com.normetix.business.cloudservice.model.viewmodel.UserReleaseConfigModel;
import com.normetix.business.cloudservice.tool.AppFuncTool;
import com.normetix.business.cloudservice.tool.GatewayConfigTool;
import com.normetix.business.cloudservice.tool.HBXJTool;
import com.normetix.business.cloudservice.tool.UserCreditTool;
import com.normetix.business.cloudservice.tool.aliyunlive.LoadLiveDetailCallback;
import com.normetix.business.cloudservice.tool.aliyunlive.NormetixLiveTool;
import com.normetix.common.RxBus;
import com.normetix.common.utils.SharedPreferencesUtil;
import com.normetix.gateway.GatewayRule;
import com.normetix.login.LoginActivity;
import com.normetix.wechat.WechatClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CloudServiceToolsTest {
    @Rule
    public GatewayRule gateway = new GatewayRule();
    private final List<Object> results = new ArrayList<>();

    @Before
    public void freshStart() throws Exception {
        // each test starts the app afresh: the process-wide tools are built again at first use
        for (Class<?> type : Arrays.asList(AppFuncTool.class, GatewayConfigTool.class, HBXJTool.class, UserCreditTool.class,
                NormetixLiveTool.class)) {
            // The fields are static, so the instance argument is null.
            staticField(type, "tool").set(null, null);
        }
    }

    /**
     * getDeclaredField throws NoSuchFieldException if the class has no field of that name, which
     * fails the test before it runs; setAccessible allows reading and writing private statics.
     */
    private static Field staticField(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private <T> CommonInterfaceCallback<T> collect() {
        return new CommonInterfaceCallback<T>() {
            @Override
            public void success(T t) {
                // A SimpleViewModel is reduced to its message, so assertions compare plain strings
                // and booleans; failures are stored as text starting with "failed: ".
                results.add(t instanceof SimpleViewModel ? ((SimpleViewModel) t).message : t);
            }

            @Override
            public void failed(String message) {
                results.add("failed: " + message);
            }
        };
    }

    private void awaitResults(int count) throws InterruptedException {
        GatewayRule.await(() -> results.size() >= count);
        // Waiting for at least count and then asserting exactly count catches extra callbacks that
        // arrived before the wait ended.
        assertEquals(count, results.size());
    }

    private JSONObject configs() {
        return gateway.server.data().getJSONObject("configs");
    }

    /**
     * Registered on RxBus during one test; each id posted on grey_ui_config_event is added in
     * arrival order.
     */
    public static class GreyUi {
        final List<Integer> ids = new ArrayList<>();

        @RxBus.Subscribe("grey_ui_config_event")
        public void onGreyUi(Integer id) {
            ids.add(id);
        }
    }

    @Test
    public void gatewayConfigSetsTheHostReadsEachKeyAndPostsGreyUi() throws Exception {
        String host = gateway.server.host();
        // Starting from the same server under a different host name lets the wait below see when
        // the loaded GATEWAY_URL has replaced it.
        ServerUrlUtil.setServerHost(host.replace("127.0.0.1", "localhost"));
        GatewayConfigTool tool = GatewayConfigTool.getDefault();
        tool.loadGatewayConfig();
        GatewayRule.await(() -> host.equals(ServerUrlUtil.getServerHost()));
        assertEquals(host, ServerUrlUtil.getServerHost());
        // a failed load leaves the host as it is
        configs().remove("GATEWAY_URL");
        tool.loadGatewayConfig();
        // This wait is for a change the test expects not to happen; the assertion after it
        // requires the host to be unchanged.
        GatewayRule.await(() -> !host.equals(ServerUrlUtil.getServerHost()));
        assertEquals(host, ServerUrlUtil.getServerHost());

        tool.loadJoinClassHttpProtocol(collect());
        tool.loadPaidClassConfig(collect());
        tool.loadWechatCustomerServiceUrl(collect());
        tool.loadBeanChargeEntrance(collect());
        tool.loadHunanFinancialEntrance(collect());
        tool.loadHBXJConfig(collect());
        // The six loaders answer in any order, so the results are compared as a set.
        awaitResults(6);
        assertEquals(new HashSet<>(Arrays.asList(host + "static/protocol/join_class.html", host + "static/protocol/paid_class.html",
                host + "static/service/customer.html", true, "gh_xny_finance", "gh_hbxj_cfc")), new HashSet<>(results));

        GreyUi greyUi = new GreyUi();
        RxBus.getDefault().register(greyUi);
        tool.loadGreyUIConfig();
        GatewayRule.await(() -> !greyUi.ids.isEmpty());
        RxBus.getDefault().unregister(greyUi);
        // One grey UI event with id 0 was posted.
        assertEquals(Arrays.asList(0), greyUi.ids);

        // an unreachable gateway is reported as a failure
        results.clear();
        // With the server stopped, the loader must still report back, through failed.
        gateway.server.stop();
        tool.loadWechatCustomerServiceUrl(collect());
        awaitResults(1);
        assertTrue(results.get(0).toString().startsWith("failed: "));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void appFunctionsReleaseConfigAndTheClassApplyRule() throws Exception {
        // A signed-in user is needed for the release config and the class apply rule.
        gateway.signIn("13800000001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = NormetixApp.getAppComponent().getApplication();
        AppFuncTool tool = AppFuncTool.getDefault();
        tool.loadAppFunc();
        // The app functions are written to shared preferences under KEY_APP_FUNC; an empty string
        // means they are not written yet.
        GatewayRule.await(() -> !SharedPreferencesUtil.getString(app, CloudServiceInteracorImpl.KEY_APP_FUNC, "").isEmpty());
        String funcs = SharedPreferencesUtil.getString(app, CloudServiceInteracorImpl.KEY_APP_FUNC, "");
        assertEquals(2, JSON.parseArray(funcs).size());
        // Two functions are stored, and none of them mentions HUBEI_COURSE.
        assertFalse(funcs.contains("HUBEI_COURSE"));

        // the account binding page is outside this program: a page stands in for its route
        Map<String, Class<?>> routes = (Map<String, Class<?>>) staticField(LPRouter.class, "ROUTES").get(null);
        routes.put("account_binding", Activity.class);
        tool.loadUserReleaseFunc(activity);
        // A progress dialog shows while the release config loads and must be closed by the time
        // the page starts.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        GatewayRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        routes.remove("account_binding");
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The release config reaches the page as the serializable extra "extra_data".
        UserReleaseConfigModel config = (UserReleaseConfigModel) page.getSerializableExtra("extra_data");
        assertTrue(config.releaseEnable);
        assertFalse(progress.isShowing());

        // all three lists must hold the user's province, the app code and the channel
        tool.loadClassApplyConfig(collect());
        awaitResults(1);
        // With these lists the answer turns false, so at least one of the user's province, the app
        // code and the channel is absent from them.
        configs().put("SHOW_FORM_CLASS_CONFIG", "{\"location\":[\"安徽省\"],\"appCode\":[\"ANHUI_COURSE\"],\"channel\":[\"huawei\"]}");
        tool.loadClassApplyConfig(collect());
        // The running total is 2: the first answer (true) from the default config, then the answer
        // for these lists.
        awaitResults(2);
        assertEquals(Arrays.asList(true, false), results);
    }

    @Test
    public void miniProgramOpensForSignedInUsersOnly() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clearing the last launch keeps a launch from an earlier test from satisfying the checks
        // below.
        WechatClient.lastLaunch = null;
        HBXJTool tool = HBXJTool.getDefault();
        // The fallback must not run for this mini program id; a signed-out user is sent to the
        // login page instead, with no launch.
        tool.openHBXJMiniProgram("gh_hbxj_cfc", "pages/index", () -> fail());
        GatewayRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(WechatClient.lastLaunch);

        gateway.signIn("13800000001");
        tool.openHBXJMiniProgram("gh_hbxj_cfc", "pages/index", () -> fail());
        GatewayRule.await(() -> WechatClient.lastLaunch != null);
        // The path gets channelType=1 and the user's customer number appended as query parameters.
        assertArrayEquals(new String[]{"gh_hbxj_cfc", "pages/index?channelType=1&custNo=CFC2023001001"}, WechatClient.lastLaunch);
        // The launch is attempted, and the toast about the missing WeChat client still follows.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // a user without a customer number is told so; another mini program runs the caller's fallback
        gateway.signIn("13800000002");
        tool.openHBXJMiniProgram("gh_hbxj_cfc", "pages/index", () -> fail());
        // A different mini program id runs the fallback given here instead of the launch.
        tool.openHBXJMiniProgram("gh_other", "pages/index", () -> results.add("head"));
        GatewayRule.await(() -> !results.isEmpty() && "未查询到客户号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未查询到客户号", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("head"), results);
    }

    /**
     * Builds an event for the running app's code, ServerUrlUtil.APP_CODE.
     */
    private static UserCreditEventPushRequestModel event(int userId, String eventCode, int infoType) {
        UserCreditEventPushRequestModel event = new UserCreditEventPushRequestModel();
        event.userId = userId;
        event.appCode = ServerUrlUtil.APP_CODE;
        event.eventCode = eventCode;
        event.infoType = infoType;
        return event;
    }

    @Test
    public void creditEventsArePushedForListedAppsWithTheirNotice() throws Exception {
        UserCreditTool tool = UserCreditTool.getDefault();
        // Of these two pushes, one for user 0 and one for user 1001, only one account log is
        // recorded.
        tool.pushUserCreditEvent(event(0, "SHARE", 182));
        tool.pushUserCreditEvent(event(1001, "SHARE", 182));
        // the account log is read a second after the push
        GatewayRule.await(() -> {
            // Each poll advances the main looper by 500 ms, so the delayed read of the account
            // log, and its toast, happen without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return ShadowToast.getLatestToast() != null;
        });
        assertEquals("完成分享视频 +5智农豆", ShadowToast.getTextOfLatestToast());
        JSONArray logs = gateway.server.data().getJSONArray("accountLogs");
        assertEquals(1, logs.size());

        // the app codes are an exact comma list
        for (String codes : new String[]{"HUBEI_COURSE,ANHUI_COURSE", "HUBEI_COURSE, ANHUI_COURSE", ""}) {
            configs().put("SHOW_ZHINONGDOU_APP", codes);
            tool.loadAppCreditConfig(collect());
            // results keeps growing across the loop, so each wait is one more than the current
            // size.
            awaitResults(results.size() + 1);
        }
        assertEquals(Arrays.asList(true, false, false), results);
    }

    @Test
    public void liveToolReadsAndUpdatesTheLive() throws Exception {
        NormetixLiveTool tool = NormetixLiveTool.getDefault();
        JSONObject live = gateway.server.data().getJSONArray("lives").getJSONObject(0);
        tool.liveHotSetting(501, 88.5);
        tool.updateLiveStatus(501, 1);
        // Both updates must reach the server's record for live 501 before its details are read.
        GatewayRule.await(() -> live.getIntValue("status") == 1 && live.getDoubleValue("hotValue") == 88.5);
        LoadLiveDetailCallback detail = new LoadLiveDetailCallback() {
            @Override
            public void success(LiveDetailModel model) {
                // Details are flattened to name, status, hot value and play URL, so one string
                // assertion checks the updates and the URL.
                results.add(model.liveName + " " + model.status + " " + model.hotValue + " " + model.playUrl);
            }

            @Override
            public void failed(String message) {
                results.add("failed: " + message);
            }
        };
        tool.loadLiveDetail(501, detail);
        awaitResults(1);
        // An unknown live id, 999, comes back through failed.
        tool.loadLiveDetail(999, detail);
        awaitResults(2);
        tool.loadLiveAddress(collect());
        awaitResults(3);
        CourseLiveParamStageReqModel stage = new CourseLiveParamStageReqModel();
        stage.liveId = 501;
        // Stage 9 does not exist and fails; stage 2 answers with JSON text, which is parsed below.
        stage.stage = 9;
        tool.courseLiveParamStage(stage, collect());
        awaitResults(4);
        stage.stage = 2;
        tool.courseLiveParamStage(stage, collect());
        awaitResults(5);
        String host = gateway.server.host();
        assertEquals(Arrays.asList("水稻病虫害防治 1 88.5 " + host + "live/501.m3u8", "failed: 直播不存在",
                host + "static/live/index.html", "failed: 直播阶段不存在"), results.subList(0, 4));
        // The stage 2 answer is JSON text whose minutes value is 45.
        assertEquals(45, JSON.parseObject((String) results.get(4)).getIntValue("minutes"));
    }
}
