/*
 * Abstract binding for the main tab layout. It exposes final references to the app bar layout,
 * toolbar, view pager, floating action button and bottom bar. The concrete subclass finds these
 * views and passes them to the constructor, which only stores them.
 */
package com.normetix.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.roughike.bottombar.BottomBar;

/**
 * Binding for R.layout.activity_main_tab: the main screen's title layout, pages, button and
 * bottom bar.
 */
public abstract class ActivityMainTabBinding extends ViewDataBinding {
    @NonNull
    public final BottomBar bottomBar;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final AppBarLayout titleBehaviorLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The view arguments follow alphabetical field order, not slot order; the Impl therefore
     * passes bindings[5] first, for bottomBar.
     */
    protected ActivityMainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomBar bottomBar, FloatingActionButton fab, AppBarLayout titleBehaviorLayout,
            Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.fab = fab;
        this.titleBehaviorLayout = titleBehaviorLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
