package com.normetix.common.view.lpmascustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app's LinearLayout for card-like blocks of a page.
 */
public class NormetixCustomLinearLayout extends LinearLayout {

    /**
     * Only the XML constructor exists, so this view is created from layouts.
     */
    public NormetixCustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
