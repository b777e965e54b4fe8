/*
 * Builds a Flutter engine that starts on the course main tab route, caches it under a fixed id and
 * returns a fragment bound to that cached engine, so the tab can sit inside a native screen. A
 * single lazily created instance keeps the most recently built engine plus two plugin objects that
 * are added to each engine it builds. getCourseMainTab has to build and cache the engine before
 * the fragment is created, because the fragment finds its engine by cache id. cleanCache destroys
 * that engine and drops the id.
 */
package com.normetix.business.cloudservice.tool.flutter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.android.TransparencyMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class FlutterFragmentTool {
    private static final String COURSE_MAIN_ENGINE_ID = "com.longping.flutter.course.main";
    private static final String COURSE_MAIN_TAB = "course_main_tab";

    /**
     * Most recent engine from buildEngine; getCourseMainTab reads it right after building to open
     * its method channel.
     */
    private FlutterEngine flutterEngine;

    private static FlutterFragmentTool tool;
    //原生给flutter发消息的类
    public NativeToFlutterTool nativeToFlutterTool = new NativeToFlutterTool();

    private FlutterActivityPlugin flutterActivityPlugin = new FlutterActivityPlugin();

    /**
     * Creates the shared instance on first use; the second null check runs under the class lock so
     * racing first callers do not each keep a different instance.
     */
    public static FlutterFragmentTool getDefault() {
        if (tool == null) {
            synchronized (FlutterFragmentTool.class) {
                if (tool == null) {
                    tool = new FlutterFragmentTool();
                }
            }
        }
        return tool;
    }

    private void buildCourseMainEngine(Context context, String initialRoute) {
        buildEngine(context, initialRoute, COURSE_MAIN_ENGINE_ID);
    }


    /**
     * The engine is cached under the given id, replacing any engine already stored there, and
     * generated plugins are registered after it is cached.
     */
    private void buildEngine(Context context, String initialRoute, String flutterEngineId) {
        flutterEngine = new FlutterEngine(context);

        flutterEngine.getNavigationChannel().setInitialRoute(initialRoute);
        //执行Flutter dart代码 先配置路由才能执行
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        flutterEngine.getPlugins().add(nativeToFlutterTool);
        //注册通用类插件
        flutterEngine.getPlugins().add(flutterActivityPlugin);

        FlutterEngineCache.getInstance().put(flutterEngineId, flutterEngine);

        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }


    public void cleanCache() {
        // Destroys the cached engine before removing the entry, so its Dart side is shut down and
        // not only dropped from the cache.
        if (FlutterEngineCache.getInstance().get(COURSE_MAIN_ENGINE_ID) != null) {
            FlutterEngineCache.getInstance().get(COURSE_MAIN_ENGINE_ID).destroy();
        }
        FlutterEngineCache.getInstance().remove(COURSE_MAIN_ENGINE_ID);
    }

    /**
     * Each call builds and caches a new engine; every method call from Dart on the shared channel
     * goes to MethodDispatcher with this context.
     */
    public Fragment getCourseMainTab(Context context) {
        buildCourseMainEngine(context, COURSE_MAIN_TAB);
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor(), FlutterModuleTool.CHANNEL);
        channel.setMethodCallHandler((methodCall, result) -> MethodDispatcher.methodDispatch(context, methodCall, result));
        // The fragment carries only the cache id and takes the engine built above from the cache.
        return FlutterFragment.withCachedEngine(COURSE_MAIN_ENGINE_ID).transparencyMode(TransparencyMode.transparent).renderMode(RenderMode.texture).build();
    }
}
