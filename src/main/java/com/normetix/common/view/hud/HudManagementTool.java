package com.normetix.common.view.hud;

import android.widget.Toast;

import com.normetix.base.application.NormetixApp;

/**
 * Shows short messages over whatever screen is in front; Android shows them one after another.
 */
public class HudManagementTool {
    private static HudManagementTool instance;

    public static synchronized HudManagementTool getInstance() {
        if (instance == null) {
            instance = new HudManagementTool();
        }
        return instance;
    }

    /**
     * type -1 marks a failure, shown with a cross; a message of higher priority is shown longer.
     */
    public void addElementForHUD(String message, int type, int priority) {
        // Only type -1 gets the cross. Priority 2 and above shows long; 1 and below shows short.
        show(type == -1 ? "✕ " + message : message, priority > 1);
    }

    /**
     * A credit earned: the event label and the credit it gave.
     */
    public void addElementForCredit(String eventLabel, String message) {
        // Joined with one space: "a" and "b" show as "a b", always long.
        show(eventLabel + " " + message, true);
    }

    public void addElementForInfoView(String message) {
        show(message, true);
    }

    private void show(String text, boolean longer) {
        // The application context ties the toast to no screen. Toasts need a thread with a Looper,
        // so call this from the main thread.
        Toast.makeText(NormetixApp.getAppComponent().getApplication(), text, longer ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
