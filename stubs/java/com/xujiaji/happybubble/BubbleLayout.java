/**
 * Stand-in for the HappyBubble library (not served here): the bubble a BubbleDialog shows its
 * content in, a white box with rounded corners.
 */
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

/**
 * No arrow here, unlike the library's bubble.
 */
public class BubbleLayout extends FrameLayout {
    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleLayout(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        bubble.setColor(Color.WHITE);
        bubble.setCornerRadius(8 * density);
        setBackground(bubble);
        int padding = (int) (8 * density);
        setPadding(padding, padding, padding, padding);
    }

    /** Corner radius in px. */
    public void setBubbleRadius(int radius) {
        bubble.setCornerRadius(radius);
    }
}
