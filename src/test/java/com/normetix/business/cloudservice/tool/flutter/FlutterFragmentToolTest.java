/*
 * Checks that the course tab fragment runs on the engine cached under the course-main id, and that
 * this engine's common channel answers getUserInfo for the signed-in user but does not implement
 * configClass. After cleanCache, the engine has no handler left and native callbacks no longer
 * send anything to it.
 */
package com.normetix.business.cloudservice.tool.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normetix.gateway.GatewayRule;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlutterFragmentToolTest {
    @Rule
    public GatewayRule gateway = new GatewayRule();

    @Test
    public void theCourseTabRunsOnACachedEngineWhoseCallsReachTheDispatcher() throws Exception {
        gateway.signIn("13800000001");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = FlutterFragmentTool.getDefault().getCourseMainTab(activity);
        // commitNow attaches the fragment at once, so its view exists for the next assertion.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab's view is read as a TextView that shows its route name.
        assertEquals("course_main_tab", ((TextView) tab.getView()).getText().toString());

        FlutterEngine engine = ((FlutterFragment) tab).getFlutterEngine();
        assertTrue(engine == FlutterEngineCache.getInstance().get("com.longping.flutter.course.main"));
        JSONObject user = new JSONObject((String) FlutterModuleToolTest.call(engine, "getUserInfo", null));
        assertEquals(1001, user.getInt("userId"));
        assertEquals("老张", user.getString("userNickName"));
        assertEquals(FlutterModuleToolTest.NOT_IMPLEMENTED, FlutterModuleToolTest.call(engine, "configClass", null));

        // a destroyed engine keeps no handler and no longer takes callbacks
        FlutterFragmentTool.getDefault().cleanCache();
        // Sent after the cache was cleaned; the assertion below requires that nothing arrived on
        // the channel.
        FlutterFragmentTool.getDefault().nativeToFlutterTool.callback("{}");
        assertEquals(FlutterModuleToolTest.NOT_IMPLEMENTED, FlutterModuleToolTest.call(engine, "getUserInfo", null));
        assertTrue(engine.getDartExecutor().sent(FlutterModuleTool.CHANNEL).isEmpty());
    }
}
