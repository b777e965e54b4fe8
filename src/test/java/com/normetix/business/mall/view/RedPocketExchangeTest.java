/*
 * Exercises the red pocket recharge flow against the local gateway from GatewayRule: the list page
 * with its WeChat binding, the confirm page's stock checks and bean payment, and the help page
 * with its videos. Helpers sign in a seeded phone number, open a page, and wait on gateway call
 * counts or toast text, because network answers arrive off the main thread. Tests read the
 * gateway's stored JSON through server.data() to see what an order changed there. A fake launcher
 * entry for the WeChat package decides whether the app believes WeChat is installed.
 */
package com.normetix.business.mall.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.normetix.api.ServerUrlUtil;
import com.normetix.apt.LPRouter;
import com.normetix.business.R;
import com.normetix.business.mall.model.PhoneRechargeItemViewModel;
import com.normetix.gateway.GatewayRule;
import com.normetix.wechat.WechatClient;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JzvdStd;

@RunWith(RobolectricTestRunner.class)
public class RedPocketExchangeTest {
    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * Polls until the expected toast appears, then lets three seconds pass on the main looper so
     * timed work started with the message has run before the next step.
     */
    private static void assertHud(String expected) throws InterruptedException {
        GatewayRule.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private RedPocketRechargeActivity openList(String phone) throws InterruptedException {
        gateway.signIn(phone);
        // The call count before opening is kept, because loading the list must make exactly two
        // new gateway calls, not a fixed total.
        int calls = gateway.server.calls.size();
        RedPocketRechargeActivity activity = Robolectric.buildActivity(RedPocketRechargeActivity.class,
                new Intent().putExtra("extra_id", 1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        GatewayRule.await(() -> list.getAdapter().getItemCount() == 4 && gateway.server.calls.size() == calls + 2);
        // One second of looper time lets the adapter lay out its four rows before a test looks up
        // view holders.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Registers a launcher activity for the WeChat package, so a launcher query in that package
     * finds it and the app treats WeChat as installed.
     */
    private static void wechatInstalled() {
        ResolveInfo wechat = new ResolveInfo();
        wechat.activityInfo = new ActivityInfo();
        wechat.activityInfo.packageName = WechatClient.WECHAT_PACKAGE;
        wechat.activityInfo.name = "LauncherUI";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(WechatClient.WECHAT_PACKAGE), wechat);
    }

    @Test
    public void theListBindsWechatThenOpensTheConfirmPageAndHelp() throws Exception {
        // This seeded account has no WeChat binding, so the label offers to bind.
        RedPocketRechargeActivity activity = openList("13800000002");
        TextView bind = activity.findViewById(R.id.txt_wechat_bind);
        assertEquals("绑定微信号", bind.getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Position 1 is the item with id 12, which later reaches the confirm page.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.isSelected());

        // not bound: the confirm button asks to bind, and without WeChat on the phone that stops
        activity.findViewById(R.id.btn_recharge_confirm).performClick();
        // Accepting the bind prompt without a WeChat launcher entry stops at the not-installed
        // toast.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertHud("您的手机未安装微信客户端");

        wechatInstalled();
        bind.performClick();
        assertEquals(WechatClient.WECHAT_PACKAGE, shadowOf(activity).getNextStartedActivity().getPackage());
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", "oWx1002");
        user.put("unionid", "uWx1002");
        user.put("nickname", "李田\uD83C\uDF3D");
        // Feeds an authorisation result straight to the client, as if WeChat had answered. The
        // nickname ends in a two-char surrogate pair, which the label shows as one box.
        WechatClient.onAuthResp(user);
        GatewayRule.await(() -> bind.getText().toString().startsWith("已绑定"));
        assertEquals("已绑定微信号：李田□", bind.getText().toString());

        activity.findViewById(R.id.btn_recharge_confirm).performClick();
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedPocketExchangeConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The selected item travels to the confirm page as a Serializable extra "extra_data".
        assertEquals(12, ((PhoneRechargeItemViewModel) confirm.getSerializableExtra("extra_data")).itemId);

        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertEquals(RedPocketStatementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void escapeTurnsEachEmojiIntoOneBox() {
        // A surrogate pair and a single BMP symbol each become exactly one box, and null is
        // returned unchanged.
        assertEquals("老张□种田□", RedPocketRechargeActivity.escape("老张\uD83C\uDF3E种田\u2600"));
        assertNull(RedPocketRechargeActivity.escape(null));
    }

    @Test
    public void aBindingTheGatewayRefusesShowsItsReason() throws Exception {
        RedPocketRechargeActivity bound = openList("13800000001");
        assertEquals("已绑定微信号：老张□种田", ((TextView) bound.findViewById(R.id.txt_wechat_bind)).getText().toString());
        // The presenter call is made directly, skipping WeChat. The first account is already
        // bound, so saving a different openid is refused.
        bound.presenter.thirdAuthSave("oWxOther", "别人", "", "uWxOther");
        assertHud("✕ 绑定失败, 当前帐号已绑定另一个微信号");

        RedPocketRechargeActivity unbound = openList("13800000002");
        // oWx1001 belongs to the first account, so the second account cannot take it.
        unbound.presenter.thirdAuthSave("oWx1001", "老张", "", "uWx1001");
        assertHud("✕ 绑定失败，该微信已与另一个Normetix课堂帐号绑定");
    }

    /**
     * Signs in the bound account, routes to the confirm page with an item costing 100 beans,
     * builds the activity from the intent the router started, and presses confirm.
     */
    private RedPocketExchangeConfirmActivity confirm(int itemId) {
        gateway.signIn("13800000001");
        PhoneRechargeItemViewModel item = new PhoneRechargeItemViewModel();
        item.productId = 1;
        item.itemId = itemId;
        item.price = "1";
        item.bean = 100;
        HashMap<String, Object> params = new HashMap<>();
        params.put("extra_data", item);
        LPRouter.go(RuntimeEnvironment.getApplication(), "red_pocket_recharge_confirm", params);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RedPocketExchangeConfirmActivity activity = Robolectric.buildActivity(RedPocketExchangeConfirmActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_confirm).performClick();
        return activity;
    }

    private JSONObject item(int index) {
        // Reads an item from the first mall product in the gateway's live data, so stock changes
        // made by the server are visible.
        return gateway.server.data().getJSONArray("mallProducts").getJSONObject(0).getJSONArray("items").getJSONObject(index);
    }

    @Test
    public void confirmingChecksTheStockThenPaysTheBeans() throws Exception {
        RedPocketExchangeConfirmActivity activity = confirm(11);
        assertEquals("1元", ((TextView) activity.findViewById(R.id.txt_price)).getText().toString());
        assertEquals("红包将发放到您在Normetix课堂绑定的微信账号", ((TextView) activity.findViewById(R.id.txt_tips2)).getText().toString());
        // The result dialog appears only after the gateway answers, so the test polls for it.
        GatewayRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("张农", ((TextView) activity.findViewById(R.id.txt_name)).getText().toString());
        // Both values come from the gateway's stored data rather than the screen, so they check
        // what the order did on the server side.
        assertEquals(19, item(0).getIntValue("stock"));
        assertEquals(1100, gateway.server.data().getJSONArray("coinAccounts").getJSONObject(0).getIntValue("accountBalance"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedStockStopsBeforeTheOrderAndMissingStockFails() throws Exception {
        confirm(13);
        // Each refusal is shown as a toast, and assertHud waits it out before the second attempt.
        assertHud("该面额兑换人数较多，库存已锁定，请稍后再试");
        confirm(14);
        assertHud("✕ 库存不足");
        // Neither refusal reaches the order save call, and the stock of the item at index 2 is
        // unchanged.
        assertFalse(gateway.server.calls.contains("POST exchange.order.save"));
        assertEquals(8, item(2).getIntValue("stock"));
    }

    @Test
    public void theHelpPageSetsUpBothVideosWithPosters() {
        LPRouter.go(RuntimeEnvironment.getApplication(), "red_pocket_help");
        RedPocketStatementActivity activity = Robolectric.buildActivity(RedPocketStatementActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        JzvdStd player1 = activity.findViewById(R.id.player1);
        JzvdStd player2 = activity.findViewById(R.id.player2);
        assertEquals(ServerUrlUtil.getWechatAuthVideoUrl(), player1.jzDataSource.getCurrentUrl());
        assertEquals(ServerUrlUtil.getWechatRedPocket(), player2.jzDataSource.getCurrentUrl());
        // The poster view carries Glide's target tag only once Glide has started loading into it.
        assertTrue(player1.posterImageView.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        assertEquals("帮助", activity.getTitle().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
