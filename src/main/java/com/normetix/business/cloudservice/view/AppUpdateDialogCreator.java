/*
 * The update library shows this when a newer version is found. The title holds that version's name
 * and the body its release notes, and each button reports back through CheckNotifier.
 */
package com.normetix.business.cloudservice.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.normetix.business.R;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;

/**
 * The "new version" dialog: update now, later, or ignore this version; a forced update can only
 * be taken.
 */
public class AppUpdateDialogCreator extends CheckNotifier {
    @Override
    public Dialog create(Activity activity) {
        // Not cancelable, so back and outside taps cannot dismiss it and one of the buttons must
        // answer.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.title_new_version, update.getVersionName()))
                .setMessage(update.getUpdateContent())
                .setCancelable(false)
                .setPositiveButton(R.string.label_update_now, (d, which) -> sendDownloadRequest());
        // For a forced update only the download button exists.
        if (!update.isForced()) {
            dialog.setNegativeButton(R.string.label_update_later, (d, which) -> sendUserCancel());
            if (update.isIgnore()) {
                // Ignoring here calls sendUserIgnore, while the install dialog calls
                // sendCheckIgnore.
                dialog.setNeutralButton(R.string.label_ignore_version, (d, which) -> sendUserIgnore());
            }
        }
        return dialog.create();
    }
}
