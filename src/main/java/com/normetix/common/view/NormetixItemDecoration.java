/*
 * getItemOffsets leaves a gap of space pixels under each row and onDraw paints that gap in the
 * paint's colour, so both use the same height; the builder only hands space and colour to the
 * private constructor.
 */
package com.normetix.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line of the given height and colour below every row of a vertical list.
 */
public class NormetixItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    private NormetixItemDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so rows keep their horizontal edges and every row, the
        // last one included, gets the gap.
        outRect.set(0, 0, 0, space);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Paints from each attached child's bottom edge down by space pixels, across the
            // child's width; with space 2, a row ending at y=100 gets a band from 100 to 102.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
        }
    }

    public static class Builder {
        private int space;
        private int color;

        // The sizes arrive in px, so the context is not needed
        public Builder setContext(Context context) {
            return this;
        }

        public Builder setDividerSpace(int space) {
            this.space = space;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * Unset fields stay 0: no gap, and colour 0 is fully transparent.
         */
        public NormetixItemDecoration build() {
            return new NormetixItemDecoration(space, color);
        }
    }
}
