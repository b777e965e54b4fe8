/*
 * Draws grid lines in two steps. getItemOffsets reserves a strip of size pixels to the right of
 * and below each child. onDraw then paints those strips, so together the cells form a table.
 */
package com.normetix.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.normetix.common.R;

/**
 * Thin lines on the right and bottom of every cell, so a grid shows as a table.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    public DividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.normetix_div_item));
        // At least one pixel, so the line does not vanish on screens where half a dp rounds to
        // zero.
        size = Math.max(1, ValueUtil.dp2px(context, 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs to bottom + size so the corner cell is covered. For a child
            // spanning (0,0) to (100,50) with size 1, it fills (100,0,101,51) and the bottom strip
            // fills (0,50,100,51).
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
