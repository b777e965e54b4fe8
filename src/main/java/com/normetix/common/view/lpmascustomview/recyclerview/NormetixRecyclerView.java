package com.normetix.common.view.lpmascustomview.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView for lists inside scrolling pages.
 */
public class NormetixRecyclerView extends RecyclerView {

    public NormetixRecyclerView(Context context, AttributeSet attrs) {
        // Only the XML constructor exists, so this view is created from layouts.
        super(context, attrs);
    }
}
