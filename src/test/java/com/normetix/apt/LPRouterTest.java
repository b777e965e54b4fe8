/*
 * Tests LPRouter and the sign-in page. go maps a route name to an activity and passes the
 * parameters as extras, and bind fills a page's @Extra fields from its intent. A second test signs
 * in through LoginActivity against GatewayRule and checks the shared user model.
 */
package com.normetix.apt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.normetix.annotation.apt.Extra;
import com.normetix.base.application.NormetixApp;
import com.normetix.base.model.UserInfoModel;
import com.normetix.gateway.GatewayRule;
import com.normetix.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LPRouterTest {
    @Rule
    public GatewayRule gateway = new GatewayRule();

    /**
     * Test page whose fields name their extra keys. One field is package-private, and bind must
     * fill it too.
     */
    public static class Page extends Activity {
        @Extra("extra_id")
        public int productId;
        @Extra("extra_data")
        String name;
    }

    @Test
    public void aRouteOpensItsPageWithTheParametersThatBindFills() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> params = new HashMap<>();
        params.put("extra_id", 7);
        params.put("extra_data", "红包");
        // The "login" route resolves to LoginActivity, with each map entry passed as an extra.
        LPRouter.go(activity, "login", params);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        // The same intent is retargeted at Page so that bind reads the very extras go wrote.
        Page page = Robolectric.buildActivity(Page.class, started.setClass(activity, Page.class)).create().get();
        LPRouter.bind(page);
        assertEquals(7, page.productId);
        assertEquals("红包", page.name);

        // A route that is not registered starts nothing.
        LPRouter.go(activity, "user_study");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void signIn(String phone) throws InterruptedException {
        // Cleared so that a toast from an earlier sign-in cannot end the wait.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login form is found by position: the first child of the content root holds the phone
        // field and then the button.
        LinearLayout fields = (LinearLayout) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(phone);
        ((Button) fields.getChildAt(1)).performClick();
        // Waits until the page either finishes on success or shows a toast on refusal.
        GatewayRule.await(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void theSignInPageStoresTheUserTheGatewayKnows() throws Exception {
        // The app component's user model is updated in place, so this one reference shows both
        // outcomes.
        UserInfoModel user = NormetixApp.getAppComponent().getUserInfo();
        signIn("13900000000");
        // A number the gateway does not know is refused with a toast, and the user stays a guest.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(user.isGuest());

        signIn("13800000001");
        assertFalse(user.isGuest());
        assertEquals(1001, user.getUserId());
        assertEquals("老张", user.getNickName());
        assertEquals("合肥市", user.getIndustryLocation().getCity().areaName);
    }
}
