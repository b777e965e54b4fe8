/*
 * Opens Flutter pages from native code, each backed by a newly built engine that starts on a
 * page-specific initial route and is cached under one shared id. Each jump method builds the
 * engine, attaches a handler on the app method channel that answers that page's own queries (user
 * info, server config, class data, ids), and depending on the page passes other calls to
 * MethodDispatcher or answers notImplemented, then starts a cached-engine activity. The lazily
 * created singleton keeps the latest engine in a field that each jump method reads right after
 * building. Because every build uses the same cache id, a new page replaces the previous engine in
 * the cache. The remaining public methods push JSON callback messages to Dart through the shared
 * plugin object, and the declaration entry first asks whether the form is already finished and may
 * show a confirmation dialog.
 */
package com.normetix.business.cloudservice.tool.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.normetix.api.ServerUrlUtil;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.UserInfoModel;
import com.normetix.business.R;
import com.normetix.business.cloudservice.model.viewmodel.FlutterCallbackModel;
import com.normetix.business.cloudservice.model.viewmodel.FlutterPurchaseClassModel;
import com.normetix.business.cloudservice.model.viewmodel.FlutterServerInfo;
import com.normetix.business.cloudservice.model.viewmodel.FlutterUserInfo;
import com.normetix.business.cloudservice.tool.DeclareInfoTool;
import com.normetix.business.maintab.tool.SensorEventTool;
import com.normetix.common.AppFuncSwitcher;
import com.normetix.common.utils.GsonFactory;
import com.normetix.common.utils.UIUtil;
import com.ryanheise.audioservice.AudioServicePlugin;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 用于跳转flutter页面
 */
public class FlutterModuleTool {
    //flutter主路由
    //认证列表页面入口
    private static final String CERTIFICATION_LIST = "certification_list";

    //渠道名字
    public static final String CHANNEL = "com.longping.flutter/app_flutter";
    public static final String CHANNEL_AUDIO = "com.longping.flutter/app_audio_flutter";
    /**
     * One cache id shared by every engine this class builds, the audio engine included;
     * goToFlutterPage, goToFlutterAudioPage and isFlutterEngineValid all look it up.
     */
    private static final String FLUTTER_ENGINE_ID = "com.longping.flutter.declare";

    /**
     * Each route constant below is passed unchanged to setInitialRoute before the Dart entrypoint
     * runs, which picks the page the engine opens on.
     */
    private static final String INITIAL_ROUTE = "home_page";//申报首页
    private static final String PURCHASE_CLASS = "purchase_class_page";//购买班级页面
    private static final String MY_ORDER_LIST = "my_order_page";//我的订单
    private static final String STUDY_ACHIEVEMENT_ENTRY = "study_achievement_entry";//学习成果
    private static final String MY_BOUGHT_COURSE_LIST = "my_bought_course_list";//已购课程列表
    private static final String NEW_2022_COURSE_DETAIL = "course_detail";//课程详情
    /**
     * Used as a channel method name, not a route: the course detail handler answers it with the
     * courseId argument.
     */
    private static final String NEW_2022_COURSE_DETAIL_COURSE_ID = "new_2022_course_detail_course_id";//详情页传参的courseId
    private static final String CHANNEL_EDIT = "channel_edit";//编辑自定义渠道
    private static final String CLASS_TRAINING_PAGE = "class_set_up_entrance_page";//班级设置入口
    private static final String CLASS_NOTICE_LIST_PAGE = "announcement_list_page";//通知广告列表
    private static final String STUDY_RESOURCE_LIST_PAGE = "study_resource_list_page";//课程学习列表资源
    private static final String CLASS_ADDRESS_BOOK_LIST_PAGE = "class_address_list_page";//学员通讯录
    private static final String BEAN_CHARGE_PAGE = "bean_charge_page";//充豆页面


    //获取用户数据
    private static final String METHOD_NAME_USER_INFO = "getUserInfo";
    //获取服务器数据
    private static final String METHOD_NAME_CONFIG_SERVICE = "configService";
    //获取班级数据
    private static final String METHOD_NAME_CONFIG_CLASS = "configClass";
    //完成申报
    private static final String METHOD_NAME_COMPLETE_SUBMIT = "completeSubmit";
    //保存培训信息
    private static final String METHOD_NAME_SAVE_TRAINING = "saveTraining";
    //flutter关闭页面回调
    private static final String CALLBACK_CLOSE_PAGE = "closePage";
    //flutter重启提示
    private static final String CALLBACK_FLUTTER_RESTART = "flutterRestart";

    /**
     * Lazily created shared instance returned by getDefault.
     */
    private static FlutterModuleTool tool;

    /**
     * Latest engine built here; each jump method reads it immediately after building to open its
     * method channel.
     */
    private FlutterEngine flutterEngine;

    //原生给flutter发消息的类
    public NativeToFlutterTool nativeToFlutterTool = new NativeToFlutterTool();

    /**
     * The second null check runs under the class lock, so two threads racing on the first call do
     * not each create and keep an instance.
     */
    public static FlutterModuleTool getDefault() {
        if (tool == null) {
            synchronized (FlutterModuleTool.class) {
                if (tool == null) {
                    tool = new FlutterModuleTool();
                }
            }
        }
        return tool;
    }


    /**
     * 配置FlutterEngine
     */
    private void buildFlutterEngine(Context context, String initialRoute) {
        // Every page engine goes to the same cache id, whatever route it opens on.
        buildEngine(context, initialRoute, FLUTTER_ENGINE_ID);
    }

    /**
     * Caching under flutterEngineId replaces any engine already stored there; generated plugins
     * are registered only after the engine is cached and running.
     */
    private void buildEngine(Context context, String initialRoute, String flutterEngineId) {
        flutterEngine = new FlutterEngine(context);
        flutterEngine.getNavigationChannel().setInitialRoute(initialRoute);
        //执行Flutter dart代码 先配置路由才能执行
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        //注册通用类插件
        flutterEngine.getPlugins().add(nativeToFlutterTool);
        FlutterEngineCache.getInstance().put(flutterEngineId, flutterEngine);
        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }


    /**
     * The intent carries only the cache id and the activity takes the engine from the cache; if
     * the id is not cached, nothing is started and the call returns quietly.
     */
    private void goToFlutterPage(Context context) {
        if (FlutterEngineCache.getInstance().contains(FLUTTER_ENGINE_ID)) {
            context.startActivity(
                    new FlutterActivity.CachedEngineIntentBuilder(NormetixFlutterActivity.class, FLUTTER_ENGINE_ID)
                            .build(context));
        }
    }

    /**
     * 配置FlutterEngine
     */
    private void buildFlutterAudioEngine(Context context, String initialRoute) {
        // Same steps as buildEngine with the fixed id, plus telling the audio_service plugin which
        // cached engine id to use; that id is set before the generated registrant registers
        // plugins on the engine.
        flutterEngine = new FlutterEngine(context);
        flutterEngine.getNavigationChannel().setInitialRoute(initialRoute);
        //执行Flutter dart代码 先配置路由才能执行
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        //注册通用类插件
        flutterEngine.getPlugins().add(nativeToFlutterTool);
        FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_ID, flutterEngine);

        //给audio_service插件配置flutter engine
        AudioServicePlugin.setFlutterEngineId(FLUTTER_ENGINE_ID);

        GeneratedPluginRegistrant.registerWith(flutterEngine);

    }

    /**
     * Same cache check as goToFlutterPage, but opens the audio activity that the course detail
     * page uses.
     */
    private void goToFlutterAudioPage(Context context) {
        if (FlutterEngineCache.getInstance().contains(FLUTTER_ENGINE_ID)) {
            context.startActivity(
                    new FlutterActivity.CachedEngineIntentBuilder(NormetixFlutterAudioActivity.class, FLUTTER_ENGINE_ID)
                            .build(context));
        }
    }

    /**
     * True whenever any page engine is cached, since all share one id; false after cleanCache
     * until the next jump method builds again.
     */
    public boolean isFlutterEngineValid() {
        return FlutterEngineCache.getInstance().contains(FLUTTER_ENGINE_ID);
    }

    /**
     * 用于认证首页跳转
     */
    public void jumpToCertificationListPage(Context context) {
        // This page's handler answers only the user-info query, whose JSON holds just the userId,
        // and the server config query.
        buildFlutterEngine(context, CERTIFICATION_LIST);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler(
                (call, result) -> {
                    if (call.method.equals(METHOD_NAME_USER_INFO)) {
                        //获取用户数据
                        result.success(certificationListUserInfo());
                    } else if (call.method.equals(METHOD_NAME_CONFIG_SERVICE)) {
                        //获取服务器数据
                        result.success(serverConfig());
                    }
                }
        );
        goToFlutterPage(context);
    }

    /**
     * 跳转到申报一级页面
     */
    public void jumpToDeclareFirstLevelPage(Context context, IDeclareStatus iDeclareStatus) {
        // The page is not opened here: approveTipsJudge first queries the form state
        // asynchronously and decides from its callback.
        approveTipsJudge(context, iDeclareStatus);
    }

    /**
     * Opens the declaration home route with target 1 and classId 0 in the user info; the
     * completeSubmit result goes back through completeSubmitFirstLevel.
     */
    private void jumpToFirst(Context context, IDeclareStatus iDeclareStatus) {
        buildFlutterEngine(context, INITIAL_ROUTE);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler(
                (call, result) -> {
                    if (call.method.equals(METHOD_NAME_USER_INFO)) {
                        //获取用户数据
                        result.success(declareUserInfo(1, 0));
                    } else if (call.method.equals(METHOD_NAME_CONFIG_SERVICE)) {
                        //获取服务器数据
                        result.success(serverConfig());
                    } else if (call.method.equals(METHOD_NAME_COMPLETE_SUBMIT)) {
                        //完成申报
                        String json = call.arguments.toString();
                        completeSubmitFirstLevel(json, iDeclareStatus, result);
                    } else {
                        // Methods this page does not handle are answered notImplemented instead of
                        // being forwarded to MethodDispatcher.
                        result.notImplemented();
                    }
                }
        );
        goToFlutterPage(context);
    }

    /**
     * Passes a null listener; completeSubmitFirstLevel then uses the other tracking label and
     * skips the completion callback.
     */
    public void jumpToDeclareFirstLevelPage(Context context) {
        approveTipsJudge(context, null);
    }

    /**
     * A true state from checkFirstLevelForm shows the already-declared dialog, and false opens the
     * page straight away; the listener is carried through either path.
     */
    private void approveTipsJudge(Context context, IDeclareStatus iDeclareStatus) {
        DeclareInfoTool.getDefault().checkFirstLevelForm(new DeclareInfoTool.QueryFormStateListener() {
            @Override
            public void onQueryFinish(boolean state) {
                if (state) {
                    showTipsDialogView(context, iDeclareStatus);
                } else {
                    jumpToFirst(context, iDeclareStatus);
                }
            }
        });
    }

    /**
     * The dialog needs a current activity; with none it returns without showing anything or
     * opening the page. Only the positive button goes on to open the page, and both buttons
     * dismiss and report the click to the tracking helper.
     */
    private void showTipsDialogView(Context context, IDeclareStatus iDeclareStatus) {
        Activity topActivity = NormetixApp.getCurrentActivity();
        if (topActivity == null) {
            return;
        }
        AlertDialog mAlertDialog = new AlertDialog.Builder(topActivity)
                .setTitle("您已完成申报")
                .setMessage("如需修改信息，请联系培训机构")
                .setPositiveButton(topActivity.getResources().getString(R.string.label_normal_check_detail), (dialog, which) -> {
                    jumpToFirst(context, iDeclareStatus);
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setNegativeButton(topActivity.getResources().getString(R.string.hint_cancel), (dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .create();
        mAlertDialog.show();
        // getButton is called after show(), once the dialog has built its buttons.
        mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(topActivity.getResources().getColor(R.color.colorPrimary));
        mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(topActivity.getResources().getColor(R.color.normetix_text_color_placeholder));
        mAlertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(topActivity.getResources().getColor(R.color.colorPrimary));

        // 修改mAlert中的mTitleView
        try {
            // Reaches AlertDialog's private controller field and then its title view by reflection
            // to change the title size and colour; if either field name is missing, the exception
            // is printed and the title keeps its default style.
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(mAlertDialog);
            Field mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
            mTitle.setAccessible(true);
            TextView mTitleView = (TextView) mTitle.get(mAlertController);
            mTitleView.setTextSize(20);
            mTitleView.setTextColor(topActivity.getResources().getColor(R.color.normetix_text_color_title));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads the JSON reply from Dart: optInt gives 0 for a missing isSuccessful, so anything other
     * than 1 counts as failure, and optString gives "" for a missing location field. The tracking
     * event is sent in every parsed case. For example {"isSuccessful":1,"province":"A"} reports
     * success, calls completeFirstLevel if a listener exists and answers "1"; {"isSuccessful":0}
     * answers "0".
     */
    private void completeSubmitFirstLevel(String json, IDeclareStatus iDeclareStatus, @NonNull MethodChannel.Result result) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            boolean isSuccess = jsonObject.optInt("isSuccessful") == 1;
            String province = jsonObject.optString("province");
            String city = jsonObject.optString("city");
            String region = jsonObject.optString("region");
            // The tracking type tells apart entry with a listener from entry without one.
            String type = iDeclareStatus == null ? "个人中心" : "扫码";
            SensorEventTool.getDefault().registerDeclareInformation(province, city, region, isSuccess, type);
            if (isSuccess) {
                if (iDeclareStatus != null) {
                    iDeclareStatus.completeFirstLevel();
                }
                result.success("1");
            } else {
                result.success("0");
            }
        } catch (JSONException e) {
            Timber.e(e);
            // Malformed JSON is logged and answered "0", the same as a failed submission.
            result.success("0");
        }

    }

    /**
     * 跳转到申报二级页面
     */
    public void jumpToDeclareSecondLevelPage(Context context, int classId) {
        // Uses the same home route as the first level; the user info tells them apart with target
        // 2 and the given classId.
        buildFlutterEngine(context, INITIAL_ROUTE);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler(
                (call, result) -> {
                    if (call.method.equals(METHOD_NAME_USER_INFO)) {
                        //获取用户数据
                        result.success(declareUserInfo(2, classId));
                    } else if (call.method.equals(METHOD_NAME_CONFIG_SERVICE)) {
                        //获取服务器数据
                        result.success(serverConfig());
                    } else if (call.method.equals(METHOD_NAME_SAVE_TRAINING)) {
                        //完成申报保存
                        String json = call.arguments.toString();
                        // A saveTraining JSON that fails to parse is only logged, with no tracking
                        // event sent.
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            boolean isSuccess = jsonObject.optInt("isSuccessful") == 1;
                            String province = jsonObject.optString("province");
                            String city = jsonObject.optString("city");
                            String region = jsonObject.optString("region");
                            SensorEventTool.getDefault().saveTrainingInformation(province, city, region, isSuccess);
                        } catch (JSONException e) {
                            Timber.e(e);
                        }

                        // saveTraining is always answered "1", whether or not its JSON parsed.
                        result.success("1");
                    } else if (call.method.equals(METHOD_NAME_COMPLETE_SUBMIT)) {
                        //完成申报
                        String json = call.arguments.toString();
                        // Null listener: completion is tracked and answered, but no native
                        // callback is made.
                        completeSubmitFirstLevel(json, null, result);
                    } else {
                        result.notImplemented();
                    }
                }
        );
        goToFlutterPage(context);
    }

    /**
     * Only removes the cache entry; afterwards isFlutterEngineValid returns false and the goTo
     * methods start nothing until a new engine is built.
     */
    public void cleanCache() {
        FlutterEngineCache.getInstance().remove(FLUTTER_ENGINE_ID);
    }


    /**
     * The classId is captured by the handler and sent back when Dart asks configClass.
     */
    public void jumpToPurchaseClassPage(Context context, int classId) {
        buildFlutterEngine(context, PURCHASE_CLASS);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler(
                (call, result) -> {
                    if (call.method.equals(METHOD_NAME_USER_INFO)) {
                        //获取用户数据
                        result.success(declareUserInfo(1, 0));
                    } else if (call.method.equals(METHOD_NAME_CONFIG_SERVICE)) {
                        //获取服务器数据
                        result.success(serverConfig());
                    } else if (call.method.equals(METHOD_NAME_CONFIG_CLASS)) {
                        //获取班级数据
                        result.success(purchaseClassConfig(classId));
                    } else {
                        // Anything besides the three page queries goes to the shared
                        // MethodDispatcher.
                        MethodDispatcher.methodDispatch(context, call, result);
                    }
                }
        );
        goToFlutterPage(context);
    }

    //我的订单列表页面
    public void jumpToMyOrderList(Context context) {
        buildFlutterEngine(context, MY_ORDER_LIST);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler(
                (call, result) -> {
                    if (call.method.equals(METHOD_NAME_USER_INFO)) {
                        //获取用户数据
                        result.success(declareUserInfo(1, 0));
                    } else if (call.method.equals(METHOD_NAME_CONFIG_SERVICE)) {
                        //获取服务器数据
                        result.success(serverConfig());
                    } else if (call.method.equals(METHOD_NAME_CONFIG_CLASS)) {
                        //获取班级数据
                        result.success(purchaseClassConfig(0));
                    } else {
                        MethodDispatcher.methodDispatch(context, call, result);
                    }
                }
        );
        goToFlutterPage(context);
    }

    //学习成果
    public void jumpToStudyAchievementEntryPage(Context context) {
        buildFlutterEngine(context, STUDY_ACHIEVEMENT_ENTRY);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        // These pages have no queries of their own: every channel call goes to MethodDispatcher.
        channel.setMethodCallHandler((call, result) -> MethodDispatcher.methodDispatch(context, call, result));
        goToFlutterPage(context);
    }

    //已购课程列表页面
    public void jumpToMyBoughtCourseListPage(Context context) {
        buildFlutterEngine(context, MY_BOUGHT_COURSE_LIST);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler((call, result) -> MethodDispatcher.methodDispatch(context, call, result));
        goToFlutterPage(context);
    }

    //编辑自定义渠道
    public void jumpToChannelEditPage(Context context) {
        buildFlutterEngine(context, CHANNEL_EDIT);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler((call, result) -> MethodDispatcher.methodDispatch(context, call, result));
        goToFlutterPage(context);
    }

    //课程详情 2022
    public void jumpToNew2022CourseDetailPage(Context context, int courseId) {
        // The course detail page needs the audio engine and NormetixFlutterAudioActivity, because it
        // plays audio through audio_service.
        buildFlutterAudioEngine(context, NEW_2022_COURSE_DETAIL);
        // The channel is opened on the audio engine just built, which buildFlutterAudioEngine also
        // stores in the flutterEngine field.
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler((call, result) -> {
            // Dart asks for the course id by this method name; the value goes back as an int, not
            // JSON.
            if (call.method.equals(NEW_2022_COURSE_DETAIL_COURSE_ID)) {
                result.success(courseId);
            } else {
                MethodDispatcher.methodDispatch(context, call, result);
            }
        });
        // Starts the audio activity, not the standard one, over the same cached id.
        goToFlutterAudioPage(context);
    }

    //班级设置入口
    public void jumpToClassTrainingPage(Context context) {
        buildFlutterEngine(context, CLASS_TRAINING_PAGE);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler((call, result) -> MethodDispatcher.methodDispatch(context, call, result));
        goToFlutterPage(context);
    }


    //班级通知列表
    public void jumpClassNoticeListPage(Context context, int classId) {
        buildFlutterEngine(context, CLASS_NOTICE_LIST_PAGE);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler((call, result) -> {
            // The class id query uses this same method name on the notice, study resource and
            // address book pages.
            if (call.method.equals("getNoticeClassId")) {
                //获取班级id
                result.success(classId);
            } else {
                MethodDispatcher.methodDispatch(context, call, result);
            }
        });
        goToFlutterPage(context);
    }

    //课程学习列表管理
    public void jumpStudyResourceListPage(Context context, int classId) {
        buildFlutterEngine(context, STUDY_RESOURCE_LIST_PAGE);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler((call, result) -> {
            if (call.method.equals("getNoticeClassId")) {
                //获取班级id
                result.success(classId);
            } else {
                MethodDispatcher.methodDispatch(context, call, result);
            }
        });
        goToFlutterPage(context);
    }

    //学员通讯录列表管理
    public void jumpClassAddressBookListPage(Context context, int classId) {
        buildFlutterEngine(context, CLASS_ADDRESS_BOOK_LIST_PAGE);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler((call, result) -> {
            if (call.method.equals("getNoticeClassId")) {
                //获取班级id
                result.success(classId);
            } else {
                MethodDispatcher.methodDispatch(context, call, result);
            }
        });
        goToFlutterPage(context);
    }

    //充豆页面
    public void jumpBeanChargePage(Context context) {
        buildFlutterEngine(context, BEAN_CHARGE_PAGE);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler((call, result) -> {
            // Sends class config with classId 0; other calls go to MethodDispatcher.
            if (call.method.equals(METHOD_NAME_CONFIG_CLASS)) {
                //获取班级数据
                result.success(purchaseClassConfig(0));
            } else {
                MethodDispatcher.methodDispatch(context, call, result);
            }
        });
        goToFlutterPage(context);
    }


    /**
     * 服务器配置
     */

    String serverConfig() {
        // Gathers app, server and theme values into one JSON string for the configService query.
        Context application = NormetixApp.getAppComponent().getApplication();

        FlutterServerInfo serverInfo = new FlutterServerInfo();
        serverInfo.appCode = ServerUrlUtil.APP_CODE;
        serverInfo.appName = application.getString(R.string.app_name);
        serverInfo.appId = ServerUrlUtil.getAppID();
        serverInfo.secretKey = ServerUrlUtil.getSecretKey();
        serverInfo.server = ServerUrlUtil.getServerHost();
        // The primary colour is converted with false and the buffered video colour with true as
        // the second colorToHexString argument.
        serverInfo.primaryColor = UIUtil.colorToHexString(application.getResources().getColor(R.color.colorPrimary), false);
        serverInfo.videoBufferedColor = UIUtil.colorToHexString(application.getResources().getColor(R.color.normetix_video_buffered_color), true);
        serverInfo.appMode = AppFuncSwitcher.appIsOnlyScanMode(application);
        serverInfo.smsSignCode = ServerUrlUtil.getSmsSignCode();
        // Location fields are filled only when a default location exists; otherwise they keep the
        // model's defaults.
        if (ServerUrlUtil.defaultLocation != null) {
            serverInfo.province = ServerUrlUtil.defaultLocation.getProvince().areaName;
            serverInfo.city = ServerUrlUtil.defaultLocation.getCity().areaName;
            serverInfo.region = ServerUrlUtil.defaultLocation.getCounty().areaName;
        }

        return GsonFactory.newGson().toJson(serverInfo);
    }


    /**
     * 班级页面配置
     */

    private String purchaseClassConfig(int classId) {
        // JSON with the given classId and the configured wechatId; pages without a class pass 0.
        FlutterPurchaseClassModel purchaseClassModel = new FlutterPurchaseClassModel();
        purchaseClassModel.classId = classId;
        purchaseClassModel.wechatId = ServerUrlUtil.wechatId;

        return GsonFactory.newGson().toJson(purchaseClassModel);
    }


    /**
     * 申报用户信息
     */

    String declareUserInfo(int target, int classId) {
        // A guest user gets an empty string instead of JSON. For others each nullable text field
        // becomes "" rather than null; for example target 2 with classId 15 yields JSON whose
        // target is 2 and classId 15.
        UserInfoModel userInfoModel = NormetixApp.getAppComponent().getUserInfo();
        if (userInfoModel.isGuest()) {
            return "";
        }
        FlutterUserInfo flutterUserInfo = new FlutterUserInfo();
        flutterUserInfo.userId = userInfoModel.getUserId();
        flutterUserInfo.userName = userInfoModel.getUserName() == null ? "" : userInfoModel.getUserName();
        flutterUserInfo.userNickName = userInfoModel.getNickName() == null ? "" : userInfoModel.getNickName();
        flutterUserInfo.userMobile = userInfoModel.getLoginPhone() == null ? "" : userInfoModel.getLoginPhone();
        flutterUserInfo.userAvatar = userInfoModel.getAvatarUrl() == null ? "" : userInfoModel.getAvatarUrl();
        flutterUserInfo.identityNumber = userInfoModel.getIdentityNumber() == null ? "" : userInfoModel.getIdentityNumber();
        flutterUserInfo.expertId = userInfoModel.getExpertId();
        flutterUserInfo.target = target;
        flutterUserInfo.classId = classId;
        return GsonFactory.newGson().toJson(flutterUserInfo);
    }

    /**
     * 认证查询
     */

    private String certificationListUserInfo() {
        // Unlike declareUserInfo, there is no guest check here and only the userId is filled in.
        UserInfoModel userInfoModel = NormetixApp.getAppComponent().getUserInfo();
        FlutterUserInfo flutterUserInfo = new FlutterUserInfo();
        flutterUserInfo.userId = userInfoModel.getUserId();
        return GsonFactory.newGson().toJson(flutterUserInfo);
    }


    /**
     * 通知flutter关闭页面
     */
    public void flutterClosePage() {
        // Only extra_type is set; extra_data stays at the model's default.
        FlutterCallbackModel model = new FlutterCallbackModel();
        model.extra_type = CALLBACK_CLOSE_PAGE;
        nativeToFlutterTool.callback(GsonFactory.newGson().toJson(model));
    }

    /**
     * 登录后Android -> flutter 重启后多版本提示
     */
    public void flutterRestart() {
        FlutterCallbackModel model = new FlutterCallbackModel();
        model.extra_type = CALLBACK_FLUTTER_RESTART;
        nativeToFlutterTool.callback(GsonFactory.newGson().toJson(model));
    }

    /**
     * 回调到flutter层登出的信息
     */
    public void logoutCallback() {
        FlutterCallbackModel model = new FlutterCallbackModel();
        // Logout and login callbacks both carry the user info built by
        // MethodDispatcher.configUserInfo, so Dart gets the current user state along with the
        // event type.
        model.extra_data = MethodDispatcher.configUserInfo();
        model.extra_type = "callback_logout";
        nativeToFlutterTool.callback(GsonFactory.newGson().toJson(model));
    }

    /**
     * 回调到flutter层登入的信息
     */
    public void loginSuccessCallback() {
        FlutterCallbackModel model = new FlutterCallbackModel();
        model.extra_data = MethodDispatcher.configUserInfo();
        model.extra_type = "callback_login";
        nativeToFlutterTool.callback(GsonFactory.newGson().toJson(model));
        // The login message goes through this class's plugin and also through the fragment tool's
        // plugin, so the course tab engine receives it as well.
        FlutterFragmentTool.getDefault().nativeToFlutterTool.callback(GsonFactory.newGson().toJson(model));
    }

    /**
     * Lets a caller learn that the first-level declaration succeeded; completeSubmitFirstLevel
     * calls it only on success and only when it is not null.
     */
    public interface IDeclareStatus {
        void completeFirstLevel();
    }
}
