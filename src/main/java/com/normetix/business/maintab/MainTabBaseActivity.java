package com.normetix.business.maintab;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.normetix.base.view.BaseActivity;
import com.normetix.business.R;
import com.normetix.business.databinding.ActivityMainTabBinding;
import com.normetix.business.user.view.NgUserInfoFragment;
import com.normetix.common.utils.UIUtil;
import com.roughike.bottombar.BottomBar;

import java.util.List;

/**
 * The main screen: a ViewPager of the pages initTabs gives, switched by the bottom bar whose tabs
 * setTabItems fills; selectTabItem hears the id of each selected tab. The pages draw under the
 * status bar unless updateViewPagerMarginTop puts them below it.
 */
public abstract class MainTabBaseActivity extends BaseActivity<ActivityMainTabBinding> {
    /**
     * Null until onCreateSubView runs, so clearMessageBoxTips must not be called before then.
     */
    private List<Fragment> tabs;

    /**
     * Pages must be in the same order as the bottom bar's tabs, because a swipe selects the tab at
     * the page's position.
     */
    protected abstract List<Fragment> initTabs();

    /**
     * Runs after the pager is set up and before the select listener is attached.
     */
    protected abstract void setTabItems();

    /**
     * Gets the bottom bar's tab id, not a page index.
     */
    protected abstract void selectTabItem(int tabId);

    /**
     * Runs before initTabs, for what the pages need.
     */
    protected void onPreparedCreateView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected Boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    protected Boolean needSwipeBack() {
        return false;
    }

    @Override
    protected void onCreateSubView(@Nullable Bundle savedInstanceState) {
        // Runs first, so initTabs can use whatever this hook prepares.
        onPreparedCreateView(savedInstanceState);
        tabs = initTabs();
        ViewPager viewPager = viewBinding.viewPager;
        // A limit as large as the page count keeps every page alive, so switching tabs never
        // rebuilds one.
        viewPager.setOffscreenPageLimit(tabs.size());
        // Pages hear setUserVisibleHint, which starts BaseFragment's lazy load
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        // A swipe moves the bottom bar along (its tabs are in page order), which selects the tab
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                viewBinding.bottomBar.selectTabAtPosition(position);
            }
        });
        setTabItems();
        viewBinding.bottomBar.setOnTabSelectListener(this::selectTabItem);
    }

    /**
     * Jumps without animation. The page change listener still moves the bottom bar when the page
     * changes.
     */
    public void transToTab(int index, boolean isScrollSupported) {
        viewBinding.viewPager.setCurrentItem(index, false);
        setScrollingBehaviorEnabled(isScrollSupported);
    }

    /**
     * True lets the title layout scroll away with the page, false keeps it in place.
     */
    public void setScrollingBehaviorEnabled(boolean enabled) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) viewBinding.toolbar.getLayoutParams();
        // SCROLL with ENTER_ALWAYS hides the toolbar as the page scrolls up and brings it back on
        // any downward scroll. Zero pins it.
        params.setScrollFlags(enabled ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS : 0);
        // Setting the params back is what makes the new flags take effect.
        viewBinding.toolbar.setLayoutParams(params);
    }

    /**
     * True puts the pages below the status bar.
     */
    public void updateViewPagerMarginTop(boolean belowStatusBar) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewBinding.viewPager.getLayoutParams();
        // Zero lets the pages draw under the transparent status bar that isStatusBarTransparent
        // asks for.
        params.topMargin = belowStatusBar ? UIUtil.getStatusBarHeight(this) : 0;
        viewBinding.viewPager.setLayoutParams(params);
    }

    /**
     * Clears the message box tips the user page shows.
     */
    public void clearMessageBoxTips() {
        // Only the user page has tips. Every other page is passed over.
        for (Fragment tab : tabs) {
            if (tab instanceof NgUserInfoFragment) {
                ((NgUserInfoFragment) tab).clearMessageBoxTips();
            }
        }
    }

    public Toolbar getToolbar() {
        return viewBinding.toolbar;
    }

    public AppBarLayout getTitleBehaviorLayout() {
        return viewBinding.titleBehaviorLayout;
    }

    public FloatingActionButton getFAB() {
        return viewBinding.fab;
    }

    public BottomBar getBottomBar() {
        return viewBinding.bottomBar;
    }
}
