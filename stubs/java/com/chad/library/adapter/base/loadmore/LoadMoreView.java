/**
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served here): the load-more
 * footer, a layout holding a loading, a fail and an end view, of which the adapter shows one.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public abstract class LoadMoreView {

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    public abstract int getLoadingViewId();

    @IdRes
    public abstract int getLoadFailViewId();

    @IdRes
    public abstract int getLoadEndViewId();

    /** True hides the whole footer once there is no more data. */
    public boolean isLoadEndGone() {
        return false;
    }

    /** The footer view: the layout inflated in the list. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }
}
