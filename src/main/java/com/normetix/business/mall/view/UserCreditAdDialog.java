/*
 * A bubble dialog whose only content is one text view holding the bean statistics hint.
 */
package com.normetix.business.mall.view;

import android.content.Context;
import android.widget.TextView;

import com.normetix.business.R;
import com.normetix.common.utils.UIUtil;
import com.xujiaji.happybubble.BubbleDialog;

/**
 * The bubble that explains how the bean figures are counted.
 */
public class UserCreditAdDialog extends BubbleDialog {

    public UserCreditAdDialog(Context context) {
        super(context);
        TextView content = new TextView(context);
        content.setText(R.string.label_credit_statistics_hint);
        // 240 dp is converted to pixels for this screen, so long hint text wraps rather than
        // widening the bubble.
        content.setMaxWidth(UIUtil.dip2pixel(context, 240));
        addContentView(content);
    }
}
