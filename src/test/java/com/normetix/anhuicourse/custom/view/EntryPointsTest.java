/*
 * Tests the entry activities that turn a deep link, a push tap or a push broadcast into a page
 * opened over the main tab screen. Each path starts main and a router transit activity that
 * carries a CommonRouterViewModel; assertMainThenPage then builds that router, which starts the
 * target page with its id and finishes. The app status singleton decides whether a page goes
 * straight over main or through the launch screen. Because that singleton is shared across the
 * process, each test sets the status before building any activity.
 */
package com.normetix.anhuicourse.custom.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.normetix.anhuicourse.maintab.MainTabActivity;
import com.normetix.anhuicourse.service.AliPushCallbackActivity;
import com.normetix.anhuicourse.splash.WelcomeActivity;
import com.normetix.business.cloudservice.model.viewmodel.CommonRouterViewModel;
import com.normetix.business.cloudservice.view.CommonRouterTransitActivity;
import com.normetix.business.mall.view.RedPocketRechargeActivity;
import com.normetix.business.user.view.NgUserInfoFragment;
import com.normetix.common.utils.SharedPreferencesUtil;
import com.normetix.common.utils.appStatusManage.AppStatusManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {
    /**
     * Push payload whose action becomes the router target red_pocket_recharge and whose data "3"
     * becomes the int extra 3, the values assertMainThenPage expects from every entry.
     */
    private static final String MESSAGE = "{\"messageAction\":\"red_pocket_recharge\",\"messageData\":\"3\"}";

    /** The last two activities started: the router page, which opens the named page, over main. */
    private static void assertMainThenPage(Activity entry) {
        // getNextStartedActivity pops the most recent start first, so the router intent comes out
        // before main. That means main was started earlier and sits beneath the router page.
        Intent transit = shadowOf(entry).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // The view model travels as a serializable extra, and its target must equal the message
        // action for the router to pick the right page.
        CommonRouterViewModel viewModel = (CommonRouterViewModel) transit.getSerializableExtra("extra_data");
        assertEquals("red_pocket_recharge", viewModel.target);
        // Building the router from the captured intent replays what the system would launch. Only
        // create is run, and it is enough for the router to start the page and finish itself.
        Activity router = Robolectric.buildActivity(CommonRouterTransitActivity.class, transit).create().get();
        Intent page = shadowOf(router).getNextStartedActivity();
        assertEquals(RedPocketRechargeActivity.class.getName(), page.getComponent().getClassName());
        // The default 0 keeps a missing extra from passing: only a parsed id of 3 matches.
        assertEquals(3, page.getIntExtra("extra_id", 0));
        assertTrue(router.isFinishing());
    }

    @Test
    public void aDeepLinkOpensMainAndItsTargetAnythingElseCloses() {
        // The link's query carries the same target and id as MESSAGE, so the shared helper can
        // check it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://open.normetix.example/open?target=red_pocket_recharge&id=3"));
        assertMainThenPage(Robolectric.buildActivity(OpenAppActivity.class, link).create().get());

        // An intent without data is not a link, so nothing is started and the activity just
        // finishes.
        OpenAppActivity other = Robolectric.buildActivity(OpenAppActivity.class, new Intent()).create().get();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }

    @Test
    public void pushTapsOpenTheirPageOverMainOrThroughTheLaunchScreen() {
        // With a normal status, push entries stack the page directly over main.
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        Intent tap = new Intent().putExtra("title", "红包上新").putExtra("extraMap", MESSAGE);
        assertMainThenPage(Robolectric.buildActivity(AliPushCallbackActivity.class, tap).create().get());

        // This entry reads the action and data as two separate extras rather than as a JSON map.
        Intent generic = new Intent().putExtra("messageAction", "red_pocket_recharge").putExtra("messageData", "3");
        assertMainThenPage(Robolectric.buildActivity(PushMessageTransmitActivity.class, generic).create().get());
        // A copy of the same extras under the vendor push action must route exactly as the generic
        // entry does.
        Intent oppo = new Intent(generic).setAction("com.longping.farmcourses.push");
        assertMainThenPage(Robolectric.buildActivity(OPPOPushMessageTransmitActivity.class, oppo).create().get());

        // not started in this process: the launch screen gets the page to stack over main
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_FORCE_KILLED);
        // When the status is force killed, the entry starts WelcomeActivity instead. It nests the
        // router intent under extra_intent so the launch screen can stack it after main.
        Activity cold = Robolectric.buildActivity(PushMessageTransmitActivity.class, generic).create().get();
        Intent launch = shadowOf(cold).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        Intent page = launch.getParcelableExtra("extra_intent");
        assertEquals(CommonRouterTransitActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void theReceiverCountsArrivedMessagesAndRoutesOpenedOnes() {
        // Broadcasts are delivered on the main looper, so each send is followed by idling it
        // before anything is asserted.
        Application app = RuntimeEnvironment.getApplication();
        AppStatusManager.getInstance().setAppStatus(AppStatusManager.STATUS_NORMAL);
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION).setPackage(app.getPackageName()).putExtra("title", "开课提醒"));
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra("content", "{\"title\":\"新课程已上线\"}"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // One notification and one message each add one to the message box counter, so a counter
        // starting at 0 ends at 2.
        assertEquals(2, SharedPreferencesUtil.getInt(app, NgUserInfoFragment.MESSAGE_BOX_TIPS, 0));
        // The message content is JSON, and its title is what the receiver shows as a toast.
        assertEquals("新课程已上线", ShadowToast.getTextOfLatestToast());

        app.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()).putExtra("extraMap", MESSAGE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An opened notification routes from the application context. As in the helper, the router
        // is popped before main because it was started after it.
        assertEquals(CommonRouterTransitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the vivo receiver only logs
        app.sendBroadcast(new Intent("com.vivo.push.NOTIFICATION_CLICKED").setPackage(app.getPackageName())
                .putExtra("msgId", 7L).putExtra("skipContent", "red_pocket"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The log line joins the msgId and skipContent extras, so 7 and "red_pocket" appear in it.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("通知点击 msgId 7 ;customContent=red_pocket")));
    }
}
