/*
 * Checks the bean credit page: the balance, the paged log of bean changes, the entrance views, and
 * the collapsing header. open signs in, builds the activity and waits for its three gateway calls
 * to be made. reload pauses and resumes the page and waits for the same three calls again. One
 * test stops the gateway mid-paging and restarts it on the same port to test the load-more failure
 * and retry. Another forces RxJava's io scheduler to run inline, and the After method resets it so
 * later tests get the normal schedulers.
 */
package com.normetix.business.mall.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.normetix.business.R;
import com.normetix.business.cloudservice.tool.flutter.NormetixFlutterActivity;
import com.normetix.business.mall.model.UserCreditDetailItemViewModel;
import com.normetix.gateway.GatewayRule;
import com.normetix.gateway.GatewayServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserCreditDetailActivityTest {
    @Rule
    public GatewayRule gateway = new GatewayRule();

    private ActivityController<UserCreditDetailActivity> controller;
    private UserCreditDetailActivity activity;
    private RecyclerView list;
    private BaseQuickAdapter<UserCreditDetailItemViewModel, ?> adapter;

    @SuppressWarnings("unchecked")
    private void open(String phone) throws InterruptedException {
        gateway.signIn(phone);
        controller = Robolectric.buildActivity(UserCreditDetailActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recycler_content);
        adapter = (BaseQuickAdapter<UserCreditDetailItemViewModel, ?>) list.getAdapter();
        // The total is 3 rather than a delta, because the rule gives each test a fresh server.
        GatewayRule.await(() -> gateway.server.calls.size() == 3);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void thePageShowsTheBalanceTheLogAndTheEntrances() throws Exception {
        open("13800000001");
        assertEquals("1200", ((TextView) activity.findViewById(R.id.txt_credit)).getText().toString());
        assertEquals(10, adapter.getData().size());
        assertEquals("学习课程", adapter.getData().get(0).title);
        // the gateway enables bean charging, which takes the notice's place
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llayout_bean_charging).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llayout_mall_notice).getVisibility());
        activity.findViewById(R.id.llayout_bean_charging).performClick();
        assertEquals(NormetixFlutterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // wallet, ranking and mall are pages outside this program
        activity.findViewById(R.id.txt_wallet).performClick();
        activity.findViewById(R.id.llayout_ranking).performClick();
        // Neither tap starts an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.txt_hint_info).performClick();
        // The hint text opens the page's own ad dialog, while the notice link opens an androidx
        // AlertDialog titled with the notice heading.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserCreditAdDialog && ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.txt_check_notice).performClick();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("公告", ((TextView) notice.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        notice.dismiss();

        ((AppBarLayout) activity.findViewById(R.id.app_bar)).setExpanded(false, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the header is collapsed, the status strip has faded in to a nonzero alpha.
        assertTrue(activity.findViewById(R.id.view_status).getAlpha() > 0);
        // the toolbar stays pinned below the status strip while the header is collapsed
        int[] at = new int[2];
        activity.findViewById(R.id.toolbar).getLocationOnScreen(at);
        assertEquals(activity.findViewById(R.id.view_status).getHeight(), at[1]);
    }

    @Test
    public void theLogLoadsMoreWhenScrolledToItsEndThenStops() throws Exception {
        open("13800000001");
        // the next page fails while the gateway is down, and a tap on the fail view asks for it again
        int port = URI.create(gateway.server.host()).getPort();
        gateway.server.stop();
        // Scrolling to the last row, the load-more footer, asks for the next page, which fails
        // while the server is down.
        list.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        GatewayRule.await(() -> footer().findViewById(R.id.txt_load_more_fail).getVisibility() == View.VISIBLE);
        // The new server's call list starts empty, so the single log-list call counted at the end
        // is the retry. Reaching the end afterwards makes no further request.
        gateway.server = new GatewayServer().start(port);
        footer().findViewById(R.id.txt_load_more_fail).performClick();
        // The retry adds the last 2 entries to the first 10, for 12 in all.
        GatewayRule.await(() -> adapter.getData().size() == 12);
        assertEquals(12, adapter.getData().size());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, footer().findViewById(R.id.txt_load_more_end).getVisibility());
        assertEquals(1, gateway.server.calls.stream().filter("POST coin.user.account.log.list"::equals).count());
    }

    private View footer() {
        // The last adapter position is the load-more footer, or the empty view when no data came
        // back.
        return list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView;
    }

    // returns to the page, which reloads its first page
    private void reload() throws InterruptedException {
        int calls = gateway.server.calls.size();
        // Pausing then resuming is what makes the page reload.
        controller.pause().resume();
        GatewayRule.await(() -> gateway.server.calls.size() == calls + 3);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void anEmptyFirstPageShowsOneEmptyViewUntilTheLogHasData() throws Exception {
        // each visit's calls are made in turn, so a late answer to an earlier visit can't come last
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        open("13800000002");
        // Account 1002 has no beans and no log entries in the seeded data.
        assertEquals("0", ((TextView) activity.findViewById(R.id.txt_credit)).getText().toString());
        reload();
        reload();
        assertEquals(0, adapter.getData().size());
        // the empty view is the only row: no footer asks for more
        assertEquals(1, adapter.getItemCount());
        assertEquals(1, ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildCount());

        JSONObject log = new JSONObject();
        log.put("userId", 1002);
        log.put("coinLogTypeName", "每日签到");
        log.put("coinQuantity", 10);
        // The entry is added straight to the gateway's stored log list for user 1002, so the next
        // reload returns it.
        gateway.server.data().getJSONArray("coinLogs").add(log);
        reload();
        GatewayRule.await(() -> adapter.getData().size() == 1);
        assertEquals(1, adapter.getData().size());
        // A nonempty log still adds no header row.
        assertEquals(0, adapter.getHeaderLayoutCount());
    }

    @After
    public void resetSchedulers() {
        // Undoes the inline io scheduler set in the empty-page test, so it does not carry over to
        // other tests.
        RxJavaPlugins.reset();
    }
}
