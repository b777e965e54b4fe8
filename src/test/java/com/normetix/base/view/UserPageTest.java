/*
 * Adds the profile page to a plain AppCompatActivity and checks the user header, the three menu
 * grids, routing for guests and signed-in users, and BaseFragment's progress, toast and HUD
 * helpers. The grid routes are put into LPRouter's private static ROUTES map by reflection before
 * each open and removed after each test. That map is shared across the process, so leaving them in
 * would leak into later tests.
 */
package com.normetix.base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.normetix.anhuicourse.custom.view.UserInfoExtendFragment;
import com.normetix.apt.LPRouter;
import com.normetix.business.databinding.FragmentNgUserInfoBinding;
import com.normetix.gateway.GatewayRule;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile page (UserInfoExtendFragment on NgUserInfoFragment) and the BaseFragment it runs on. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {
    // the grid's routes lead out of this program: here they open a plain page
    private static final List<String> ROUTES = Arrays.asList("user_study", "ngtrain_class_detail", "course_category_with_user_list");
    @Rule
    public GatewayRule gateway = new GatewayRule();
    /**
     * JUnit builds a new test instance per test, so each test gets a fresh host and page.
     */
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final UserInfoExtendFragment page = new UserInfoExtendFragment();
    private FragmentNgUserInfoBinding binding;

    @SuppressWarnings("unchecked")
    private static Map<String, Object> routes() throws Exception {
        Field routes = LPRouter.class.getDeclaredField("ROUTES");
        routes.setAccessible(true);
        // ROUTES is static, so it is read with a null receiver.
        return (Map<String, Object>) routes.get(null);
    }

    @After
    public void removeRoutes() throws Exception {
        // Removes only the routes this test added, leaving the rest of the map as it was.
        routes().keySet().removeAll(ROUTES);
    }

    /**
     * shown sets the visible hint before attaching: true loads the grids at once, while false
     * holds them back.
     */
    private void open(boolean shown) throws Exception {
        for (String route : ROUTES) {
            routes().put(route, Activity.class);
        }
        page.setUserVisibleHint(shown);
        // commitNow attaches the fragment synchronously, and idling runs the work it posts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        binding = DataBindingUtil.getBinding(page.getView());
    }

    private Intent tap(RecyclerView grid, int position) {
        // The grid must already be laid out for the item view to exist, and the tap's result is
        // the next started activity.
        grid.getLayoutManager().findViewByPosition(position).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndThreeGridsWhoseEntriesOpenTheirRoutes() throws Exception {
        gateway.signIn("13800000001");
        open(true);
        assertEquals("老张", binding.txtUserName.getText().toString());
        // The middle four digits of the signed-in user's phone number are masked.
        assertEquals("138****0001", binding.txtPhoneNumber.getText().toString());
        assertEquals(3, binding.recyclerAlwaysUse.getAdapter().getItemCount());
        // The always-use grid has 3 entries and the system menu grid has 7.
        assertEquals(7, binding.recyclerSystemMenu.getAdapter().getItemCount());
        Intent study = tap(binding.recyclerStudyMenu, 0);
        assertEquals(Activity.class.getName(), study.getComponent().getClassName());
        // The first study entry passes extra_type 1, and the second passes extra_id as the string
        // "1".
        assertEquals(1, study.getSerializableExtra("extra_type"));
        assertEquals("1", tap(binding.recyclerStudyMenu, 1).getSerializableExtra("extra_id"));
        assertEquals(3, tap(binding.recyclerAlwaysUse, 0).getSerializableExtra("extra_type"));
    }

    @Test
    public void aGuestIsSentToSignInForEntriesThatNeedAUser() throws Exception {
        open(true);
        assertEquals("点击登录", binding.txtUserName.getText().toString());
        // For a guest, the always-use entry leads to sign-in, while the first study entry still
        // opens its route.
        assertEquals("com.normetix.login.LoginActivity", tap(binding.recyclerAlwaysUse, 0).getComponent().getClassName());
        assertEquals(1, tap(binding.recyclerStudyMenu, 0).getSerializableExtra("extra_type"));
        // Tapping the header as a guest also starts sign-in.
        binding.llayoutUserInfo.performClick();
        assertEquals("com.normetix.login.LoginActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBaseFragmentInjectsOnAttachLoadsWhenShownAndShowsProgressToastsAndHud() throws Exception {
        gateway.signIn("13800000001");
        open(false);
        // the injected user shows; the grids wait until the page is shown
        assertEquals("老张", binding.txtUserName.getText().toString());
        // With the page not yet shown, the study grid has no adapter.
        assertNull(binding.recyclerStudyMenu.getAdapter());
        page.setUserVisibleHint(true);
        // Showing the page fills the study grid right away with 4 entries.
        assertEquals(4, binding.recyclerStudyMenu.getAdapter().getItemCount());

        // the host is no BaseView, so the page shows its own progress dialog
        page.showProgressText("加载中", false);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The false argument makes the progress dialog non-cancelable.
        assertFalse(shadowOf(progress).isCancelable());
        page.dismissProgressText();
        page.showToast("已保存");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        page.showHUD("网络异常", -1);
        shadowOf(Looper.getMainLooper()).idle();
        // The -1 type shows the HUD text with a cross mark in front of it.
        assertEquals("✕ 网络异常", ShadowToast.getTextOfLatestToast());

        // a detached page has no window for a dialog, so none shows
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // After the page is removed, a new progress request shows nothing, and the earlier dialog
        // stays hidden.
        page.showProgressText("加载中", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());
    }
}
