/**
 * Stand-in for the HappyBubble library (not served here): a dialog that shows its content in a
 * bubble placed beside the clicked view, on the first of the given sides where it fits.
 */
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private Position[] positions = {Position.BOTTOM};

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Screen coordinates, as the clicked view's location is taken on the screen
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setPosition(Position... positions) {
        this.positions = positions;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setClickedView(View view) {
        clickedView = view;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setBubbleLayout(BubbleLayout bubbleLayout) {
        this.bubbleLayout = bubbleLayout;
        return (T) this;
    }

    /** The view shown inside the bubble. */
    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T addContentView(View view) {
        contentView = view;
        return (T) this;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        if (contentView != null && contentView.getParent() == null) {
            if (contentView.getLayoutParams() == null) {
                contentView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            bubbleLayout.addView(contentView);
        }
        if (bubbleLayout.getParent() == null) {
            setContentView(bubbleLayout);
        }
        if (clickedView != null && positions.length > 0) {
            placeBesideClickedView();
        }
        super.show();
    }

    /**
     * Only the window is moved beside the clicked view. The HappyBubble library also points the
     * bubble's arrow at that view, while this stub's bubble has no arrow and stays a plain rounded
     * box.
     */
    private void placeBesideClickedView() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int width = bubbleLayout.getMeasuredWidth();
        int height = bubbleLayout.getMeasuredHeight();
        int[] anchor = new int[2];
        clickedView.getLocationOnScreen(anchor);
        int anchorWidth = clickedView.getWidth();
        int anchorHeight = clickedView.getHeight();
        // The first side where the bubble fits, else the first side given
        int[] place = null;
        for (Position position : positions) {
            // Centred along the clicked view's side
            int x = position == Position.LEFT ? anchor[0] - width
                    : position == Position.RIGHT ? anchor[0] + anchorWidth : anchor[0] + (anchorWidth - width) / 2;
            int y = position == Position.TOP ? anchor[1] - height
                    : position == Position.BOTTOM ? anchor[1] + anchorHeight : anchor[1] + (anchorHeight - height) / 2;
            boolean fits = position == Position.LEFT ? x >= 0 : position == Position.RIGHT ? x + width <= screenWidth
                    : position == Position.TOP ? y >= 0 : y + height <= screenHeight;
            if (place == null || fits) {
                place = new int[] {x, y};
            }
            if (fits) {
                break;
            }
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = Math.max(0, Math.min(place[0], screenWidth - width));
        params.y = Math.max(0, Math.min(place[1], screenHeight - height));
        params.width = width;
        params.height = height;
        getWindow().setAttributes(params);
    }

    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }
}
