/*
 * Checks where each tap in the finance entry list leads. A web entry opens WebViewActivity on its
 * address. The configured mini program is launched through WechatClient with the user's customer
 * number. Any other mini program entry falls back to WebViewActivity with the entry's web address.
 */
package com.normetix.business.user.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetix.business.R;
import com.normetix.business.cloudservice.model.viewmodel.WebViewParams;
import com.normetix.business.cloudservice.view.WebViewActivity;
import com.normetix.gateway.GatewayRule;
import com.normetix.wechat.WechatClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZhinongFinanceActivityTest {
    @Rule
    public GatewayRule gateway = new GatewayRule();

    @Test
    public void aWebEntryOpensTheWebPageAndOthersTheMiniProgramOrTheirWebAddress() throws Exception {
        gateway.signIn("13800000001");
        // lastLaunch is static, so it is cleared before the activity starts; otherwise a launch
        // left over from another test could satisfy the later wait.
        WechatClient.lastLaunch = null;
        ZhinongFinanceActivity activity = Robolectric.buildActivity(ZhinongFinanceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The entries come back from the gateway on another thread, so the test waits for all
        // three rows before tapping.
        GatewayRule.await(() -> list.getChildCount() == 3);

        list.getChildAt(0).performClick();
        // getNextStartedActivity consumes the intent, so the later peek only sees an activity
        // started after this point.
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The intent is replayed into a real WebViewActivity to check the URL its WebView actually
        // loads. The WebView is taken as the first child of the content frame.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://finance.example/loan", shadowOf(webView).getLastLoadedUrl());

        // the configured mini program opens with the user's customer number
        list.getChildAt(1).performClick();
        GatewayRule.await(() -> WechatClient.lastLaunch != null);
        assertArrayEquals(new String[]{"gh_hbxj_cfc", "pages/index/index?channelType=1&custNo=CFC2023001001"}, WechatClient.lastLaunch);

        // any other mini program falls back to the entry's web address
        list.getChildAt(2).performClick();
        // peekNextStartedActivity waits without removing the intent, which getNextStartedActivity
        // then takes.
        GatewayRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), fallback.getComponent().getClassName());
        // The fallback address travels as a serialized WebViewParams under the extra_data key.
        assertEquals("https://finance.example/insure", ((WebViewParams) fallback.getSerializableExtra("extra_data")).url);
    }
}
