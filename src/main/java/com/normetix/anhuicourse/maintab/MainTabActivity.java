/*
 * Hosts the app's four bottom tabs on top of MainTabBaseActivity: initTabs builds the fragment
 * list, and selectTabItem maps each bottom-bar id to an index in that list, then adjusts toolbar,
 * status bar, bottom-bar colour and view-pager margin. The course tab is a Flutter fragment
 * created in onPreparedCreateView and kept in a field, so initTabs only gets it once that hook has
 * run; until then its list slot would hold null.
 */
package com.normetix.anhuicourse.maintab;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.githang.statusbar.StatusBarCompat;
import com.normetix.anhuicourse.R;
import com.normetix.anhuicourse.custom.view.UserInfoExtendFragment;
import com.normetix.api.ServerUrlUtil;
import com.normetix.business.cloudservice.tool.flutter.FlutterFragmentTool;
import com.normetix.business.community.view.farmermoment.FarmerMomentFragment;
import com.normetix.business.maintab.BaseHomeFragment;
import com.normetix.business.maintab.MainTabBaseActivity;
import com.normetix.business.maintab.NgOnlineHomeFragment;
import com.normetix.common.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MainTabActivity extends MainTabBaseActivity {

    /**
     * Course tab fragment from FlutterFragmentTool, stored at index 1 of the tab list.
     */
    private Fragment flutterCourseMainFragment;

    @Override
    protected void onPreparedCreateView(@Nullable Bundle savedInstanceState) {
        super.onPreparedCreateView(savedInstanceState);
        flutterCourseMainFragment = FlutterFragmentTool.getDefault().getCourseMainTab(this);
    }

    @Override
    protected void onCreateSubView(@Nullable Bundle savedInstanceState) {
        super.onCreateSubView(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Position 0 is the home tab, which keeps the toolbar hidden after resuming; the toolbar
        // background colour is reset whatever tab is showing.
        if (viewBinding.bottomBar.getCurrentTabPosition() == 0) {
            getToolbar().setVisibility(View.GONE);
        }
        getToolbar().setBackgroundColor(getResources().getColor(R.color.normetix_bg_content));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected List<Fragment> initTabs() {
        // List order fixes the indices used by transToTab: 0 home, 1 course, 2 FarmerMoment, 3
        // user info.
        List<Fragment> fragmentList = new ArrayList<>(4);
        fragmentList.add(initHomeFragment());
        fragmentList.add(flutterCourseMainFragment);
        fragmentList.add(FarmerMomentFragment.newInstance());
        fragmentList.add(new UserInfoExtendFragment());
        return fragmentList;
    }

    @Override
    protected void setTabItems() {
        getBottomBar().setItems(R.xml.bottom_bars_yuny);
        getBottomBar().setActiveTabColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void selectTabItem(int tabId) {
        // Every selection first hides toolbar, title layout and FAB, and no case in the switch
        // shows them again.
        getToolbar().setVisibility(View.GONE);
        getTitleBehaviorLayout().setVisibility(View.GONE);
        getFAB().setVisibility(View.GONE);

        // Always false, so scrolling behaviour is disabled and every transToTab call passes false.
        Boolean isScrollSupported = false;
        setScrollingBehaviorEnabled(isScrollSupported);
        setStatusbarColor(tabId);
        // Only the sns tab gets the warning background; every other id gets the toolbar
        // background.
        toggleBottomBarTheme(tabId != R.id.tab_bar_item_sns);

        // An id matching no case still gets the status-bar and bottom-bar changes above but
        // switches no page.
        switch (tabId) {
            case R.id.tab_bar_item_sns:
                transToTab(2, isScrollSupported);
                updateViewPagerMarginTop(false);
                break;

            case R.id.tab_bar_item_study:
                transToTab(1, isScrollSupported);
                updateViewPagerMarginTop(true);
                break;

            case R.id.tab_bar_item_user:
                transToTab(3, isScrollSupported);
                updateViewPagerMarginTop(true);
                // Selecting the user tab also clears the message-box tips.
                clearMessageBoxTips();
                break;

            case R.id.tab_bottom_bar_home:
                setScrollingBehaviorEnabled(isScrollSupported);
                transToTab(0, isScrollSupported);
                updateViewPagerMarginTop(false);
                break;
        }
    }

    private void toggleBottomBarTheme(boolean isLightTheme) {
        getBottomBar().setBackgroundColor(getResources().getColor(isLightTheme ? R.color.normetix_bg_toolbar : R.color.normetix_bg_warning));
    }

    private void setStatusbarColor(int tabId) {
        // Branches are checked in order, so the API-level test applies only to ids other than
        // question, user and sns; for example the home tab on API 22 gets the placeholder text
        // colour and on API 23 the content background.
        if (tabId == R.id.tab_bar_item_question) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary), false);
        } else if (tabId == R.id.tab_bar_item_user) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.normetix_full_transparent), true);
        } else if (tabId == R.id.tab_bar_item_sns) {
            UIUtil.setStatusBarColor(this, getResources().getColor(R.color.normetix_black), false);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.normetix_text_color_placeholder), true);
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.normetix_bg_content), true);
        }
    }

    private Fragment initHomeFragment() {
        // The home tab is an NgOnlineHomeFragment built with section type 1 and the app name as
        // title; locationDefaultSelect then receives 1 and ServerUrlUtil.defaultLocation before
        // the fragment is returned.
        BaseHomeFragment fragment = new BaseHomeFragment.Builder()
                .setSectionType(1)
                .setTextTitle(getResources().getString(R.string.app_name))
                .build(NgOnlineHomeFragment.class);
        fragment.locationDefaultSelect(1, ServerUrlUtil.defaultLocation);
        return fragment;
    }
}
