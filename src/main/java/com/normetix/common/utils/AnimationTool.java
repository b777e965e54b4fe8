package com.normetix.common.utils;

import android.animation.ValueAnimator;
import android.view.View;

public class AnimationTool {

    /**
     * Animates the view's layout width from its current value to width dp; it ends exactly there.
     */
    public static void widthAnimation(View view, int width, long duration) {
        // Starts from the layout width as set, so match_parent or wrap_content starts from -1 or
        // -2, not from a pixel width.
        ValueAnimator animator = ValueAnimator.ofInt(view.getLayoutParams().width, ValueUtil.dp2px(view.getContext(), width));
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().width = (int) animation.getAnimatedValue();
            // Without a new layout pass the changed width would not be drawn.
            view.requestLayout();
        });
        animator.start();
    }
}
