/**
 * Stand-in for UpdatePlugin's InstallNotifier (library not served here): creates the install
 * prompt shown after the download; its buttons answer through the send* methods.
 */
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

public abstract class InstallNotifier {
    // Set by UpdateBuilder before create() is called
    public UpdateBuilder builder;
    public Update update;

    public abstract Dialog create(Activity activity);

    public void sendToInstall() {
        builder.install();
    }

    public void sendUserCancel() {
        builder.cancel();
    }

    public void sendCheckIgnore() {
        builder.ignore();
    }
}
