/*
 * A fluent builder gathers the activity, the permissions, the dialog message and the callback;
 * make() either grants at once or shows the dialog whose positive button leads to request().
 * setActivity, isStoragePermission and setCallback must be called before make(), which reads them
 * without checks, and request() needs the activity to be a ComponentActivity.
 */
package com.normetix.common.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.normetix.business.R;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions: when they are held the callback is granted at once; otherwise a
 * dialog says why (the message), and on consent the system request runs (through the screen's
 * activity result registry, which calls ActivityCompat.requestPermissions) and its answer reaches
 * the callback. Refusing the dialog fails the callback.
 */
public class PermissionUITool {
    /**
     * Shared by all builders so each registration gets a distinct key in the activity result
     * registry.
     */
    private static final AtomicInteger requests = new AtomicInteger();

    public static class Builder {
        private Activity activity;
        private String[] permissions;
        private String message;
        private PermissionCallback callback;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * The permission to read the device's pictures.
         */
        public Builder isStoragePermission() {
            // From API 33 images are read through READ_MEDIA_IMAGES; older versions only know
            // READ_EXTERNAL_STORAGE.
            permissions = Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCallback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public void make() {
            // Starts true and is ANDed with each check, so one missing permission makes it false,
            // while an empty array counts as held.
            boolean held = true;
            for (String permission : permissions) {
                held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (held) {
                callback.granted();
                return;
            }
            // Not cancelable, so the back key cannot close it without either button reaching the
            // callback.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.label_permission_tips)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.label_permission_allow, (dialog, which) -> request())
                    .setNegativeButton(R.string.label_permission_cancel, (dialog, which) -> callback.failed())
                    .show();
        }

        @SuppressWarnings("unchecked")
        private void request() {
            // A one-element array lets the result lambda reach the launcher, which register
            // returns only after the lambda is built.
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            // Registering on the registry directly, with no lifecycle owner, works after the
            // activity has started, where registerForActivityResult would throw, but the
            // registration must then be removed by hand.
            launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("permission_" + requests.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        // An empty map, as when the request is interrupted, or any denied entry
                        // fails; {READ_MEDIA_IMAGES=true} grants.
                        if (!result.isEmpty() && !result.containsValue(false)) {
                            callback.granted();
                        } else {
                            callback.failed();
                        }
                    });
            launcher[0].launch(permissions);
        }
    }
}
