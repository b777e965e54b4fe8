/*
 * The update library shows this after the package downloads. Each button reports the user's choice
 * back through InstallNotifier's send methods.
 */
package com.normetix.business.cloudservice.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.normetix.business.R;

import org.lzh.framework.updatepluginlib.base.InstallNotifier;

/**
 * The install prompt after the download: install now, later, or ignore this version; a forced
 * update can only be installed.
 */
public class AppInstallDialogCreator extends InstallNotifier {
    @Override
    public Dialog create(Activity activity) {
        // Not cancelable: back and outside taps do nothing, so the dialog closes only through a
        // button and the library always hears a choice.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.title_install_version)
                .setMessage(R.string.hint_install_version)
                .setCancelable(false)
                .setPositiveButton(R.string.label_install_now, (d, which) -> sendToInstall());
        // For a forced update only the install button exists.
        if (!update.isForced()) {
            dialog.setNegativeButton(R.string.label_install_later, (d, which) -> sendUserCancel());
            // The ignore button appears only when the update allows it.
            if (update.isIgnore()) {
                dialog.setNeutralButton(R.string.label_ignore_version, (d, which) -> sendCheckIgnore());
            }
        }
        return dialog.create();
    }
}
