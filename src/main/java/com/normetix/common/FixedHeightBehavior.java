package com.normetix.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet behaviour that keeps the sheet at one height in pixels, whatever its content
 * measures, and opens it at that height.
 */
public class FixedHeightBehavior extends BottomSheetBehavior<FrameLayout> {
    private final int height;

    public FixedHeightBehavior(int height) {
        this.height = height;
        // The peek height equals the fixed height, so collapsed, the sheet already shows in full.
        setPeekHeight(height);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, FrameLayout child, int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        // Width is measured as usual, from the parent's padding and the child's layout width.
        int widthSpec = ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec,
                parent.getPaddingLeft() + parent.getPaddingRight() + widthUsed, child.getLayoutParams().width);
        child.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // true tells CoordinatorLayout the child is measured, so the default measuring is skipped.
        return true;
    }
}
