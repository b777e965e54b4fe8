package com.normetix.common.view.lpmascustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text button: a disabled one is drawn half transparent.
 */
public class NormetixCustomTextView extends TextView {

    public NormetixCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Alpha follows the enabled state; any alpha set elsewhere is replaced on the next
        // setEnabled.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
