/*
 * Shows a notice as an AlertDialog with a title, a message and one positive button. A single
 * shared instance is created lazily under a lock for all callers, but each show call builds a new
 * dialog.
 */
package com.normetix.business.community.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/**
 * A system notice: its title and text with a close button.
 */
public class SystemMailDialog {
    private static SystemMailDialog dialog;

    public static synchronized SystemMailDialog getDefault() {
        if (dialog == null) {
            dialog = new SystemMailDialog();
        }
        return dialog;
    }

    public AlertDialog show(Context context, String title, String content, @Nullable DialogInterface.OnDismissListener onDismiss) {
        // The button has no listener of its own, so pressing it only dismisses the dialog;
        // onDismiss, which may be null, then runs as for any other dismissal.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton("知道了", null).setOnDismissListener(onDismiss).show();
    }
}
