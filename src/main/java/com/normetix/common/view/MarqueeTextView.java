/*
 * TextView runs its marquee only while the view is focused or selected; this one starts selected
 * and reports itself focused at all times.
 */
package com.normetix.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A single-line TextView whose marquee runs without focus.
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
