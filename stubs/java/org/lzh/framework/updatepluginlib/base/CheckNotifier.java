/**
 * Stand-in for UpdatePlugin's CheckNotifier (library not served here): creates the "new version"
 * dialog; its buttons answer through the send* methods.
 */
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

public abstract class CheckNotifier {
    // Set by UpdateBuilder before create() is called
    public UpdateBuilder builder;
    public Update update;

    // The returned dialog is shown by the builder; null shows nothing
    public abstract Dialog create(Activity activity);

    public void sendDownloadRequest() {
        builder.download();
    }

    public void sendUserCancel() {
        builder.cancel();
    }

    public void sendUserIgnore() {
        builder.ignore();
    }
}
