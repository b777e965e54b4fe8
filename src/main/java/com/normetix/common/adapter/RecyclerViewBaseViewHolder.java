package com.normetix.common.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The app's row holder for BaseQuickAdapter lists.
 */
public class RecyclerViewBaseViewHolder extends BaseViewHolder {

    /**
     * Holds the view of one list row.
     */
    public RecyclerViewBaseViewHolder(View view) {
        super(view);
    }
}
