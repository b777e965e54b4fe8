/*
 * Drives the main tab activity through its four bottom-bar tabs. For each tab, select checks the
 * pager position, the hidden toolbar, title layout and FAB, the bottom bar and status bar colours,
 * and whether the pager sits below the status bar, then returns the page's view for content
 * checks. GatewayRule serves the pages' network loads. The user tab is expected to clear a message
 * box counter that the test seeds beforehand.
 */
package com.normetix.anhuicourse.maintab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.normetix.anhuicourse.R;
import com.normetix.business.databinding.FragmentFarmerMomentBinding;
import com.normetix.business.databinding.FragmentHomeBinding;
import com.normetix.business.databinding.FragmentNgUserInfoBinding;
import com.normetix.business.user.view.NgUserInfoFragment;
import com.normetix.common.utils.SharedPreferencesUtil;
import com.normetix.common.utils.UIUtil;
import com.normetix.gateway.GatewayRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {
    @Rule
    public GatewayRule gateway = new GatewayRule();
    /**
     * Application context used to resolve colours and strings and to read and write preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Assigned inside the test before select is called, because select reads the bars and pager
     * from it.
     */
    private MainTabActivity main;

    /** Selects the tab, checks the bars and returns the page it shows. */
    private View select(int tabId, int page, int barColor, int statusBarColor, boolean belowStatusBar) {
        main.getBottomBar().selectTabWithId(tabId);
        // Selecting a tab posts work, and idling lets the pager and bars settle before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(page, pager.getCurrentItem());
        for (View bar : new View[]{main.getToolbar(), main.getTitleBehaviorLayout(), main.getFAB()}) {
            assertEquals(View.GONE, bar.getVisibility());
        }
        assertEquals(app.getColor(barColor), ((ColorDrawable) main.getBottomBar().getBackground()).getColor());
        assertEquals(app.getColor(statusBarColor), main.getWindow().getStatusBarColor());
        // The top margin equals the status bar height when the page is laid out below it. It is 0
        // when the page extends beneath a coloured or transparent status bar.
        assertEquals(belowStatusBar ? UIUtil.getStatusBarHeight(main) : 0, ((ViewGroup.MarginLayoutParams) pager.getLayoutParams()).topMargin);
        // The adapter's item for that position is the page's fragment, and its root view is what
        // callers pass to DataBindingUtil.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    @Test
    public void eachTabShowsItsPageAndTheUserTabClearsTheMessageBoxTips() {
        // Seeding 3 makes the reset to 0 on the user tab observable.
        SharedPreferencesUtil.putInt(app, NgUserInfoFragment.MESSAGE_BOX_TIPS, 3);
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Home tab: page 0, content-coloured status bar, and the page drawn under the status bar
        // with no margin.
        FragmentHomeBinding home = DataBindingUtil.getBinding(select(R.id.tab_bottom_bar_home, 0, R.color.normetix_bg_toolbar, R.color.normetix_bg_content, false));
        assertEquals(app.getString(R.string.app_name), home.txtTitle.getText().toString());
        assertEquals("在线课程", home.txtSection.getText().toString());
        assertEquals("合肥市", home.txtLocation.getText().toString());
        // The study tab's page is a plain TextView that shows its route name.
        View course = select(R.id.tab_bar_item_study, 1, R.color.normetix_bg_toolbar, R.color.normetix_bg_content, true);
        assertEquals("course_main_tab", ((TextView) course).getText().toString());
        ViewDataBinding moments = DataBindingUtil.getBinding(select(R.id.tab_bar_item_sns, 2, R.color.normetix_bg_warning, R.color.normetix_black, false));
        // DataBindingUtil returns the generated implementation subclass, so its superclass is the
        // binding type the moments layout declares.
        assertEquals(FragmentFarmerMomentBinding.class, moments.getClass().getSuperclass());

        // User tab: page 3, transparent status bar, yet laid out below it.
        FragmentNgUserInfoBinding user = DataBindingUtil.getBinding(select(R.id.tab_bar_item_user, 3, R.color.normetix_bg_toolbar, R.color.normetix_full_transparent, true));
        // A default of -1 ensures a removed key cannot pass as a stored 0.
        assertEquals(0, SharedPreferencesUtil.getInt(app, NgUserInfoFragment.MESSAGE_BOX_TIPS, -1));
        assertFalse(user.imageMessageBox.isSelected());
        // shown for the first time, the page loads its grids
        assertEquals(4, user.recyclerStudyMenu.getAdapter().getItemCount());
    }
}
