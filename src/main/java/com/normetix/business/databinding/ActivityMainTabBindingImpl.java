/*
 * Concrete binding for the main tab layout. mapBindings walks the inflated root into a six-slot
 * array using the id-to-slot table, and the constructor casts each slot to its view type for the
 * superclass. With no variables there is no work to bind: setVariable accepts any id,
 * executeBindings is empty, and hasPendingBindings always reports false.
 */
package com.normetix.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.normetix.business.R;

/**
 * Concrete binding for activity_main_tab; the layout binds no variables, so binding only finds
 * the views.
 */
public class ActivityMainTabBindingImpl extends ActivityMainTabBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root
        sViewsWithIds.put(R.id.title_behavior_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.fab, 4);
        sViewsWithIds.put(R.id.bottom_bar, 5);
    }

    public ActivityMainTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, the root plus the five ids in sViewsWithIds; adding an id to the
        // layout means raising this number and adding a cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMainTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slot 5 (bottom_bar) comes first
        // and slot 1 (title_behavior_layout) third.
        super(bindingComponent, root, 0
                , (com.roughike.bottombar.BottomBar) bindings[5]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll here only calls requestRebind; the scheduled rebind runs the empty
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
