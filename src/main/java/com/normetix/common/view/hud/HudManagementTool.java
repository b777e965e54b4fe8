package com.normetix.common.view.hud;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.normetix.base.application.NormetixApp;

import java.util.PriorityQueue;

/**
 * Shows short messages over whatever screen is in front, one at a time: waiting messages go by
 * priority (higher first), then by arrival.
 */
public class HudManagementTool {
    private static final long SHOW_TIME = 2000;
    private static HudManagementTool instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PriorityQueue<Element> waiting = new PriorityQueue<>();
    private long arrivals;
    private boolean showing;

    public static synchronized HudManagementTool getInstance() {
        if (instance == null) {
            instance = new HudManagementTool();
        }
        return instance;
    }

    /**
     * type -1 marks a failure, 0 a notice; failures are shown with a cross.
     */
    public void addElementForHUD(String message, int type, int priority) {
        add(type == -1 ? "✕ " + message : message, priority);
    }

    /**
     * A credit earned: the event label and the credit it gave.
     */
    public void addElementForCredit(String eventLabel, String message) {
        add(eventLabel + " " + message, 2);
    }

    public void addElementForInfoView(String message) {
        add(message, 3);
    }

    private synchronized void add(String text, int priority) {
        waiting.add(new Element(text, priority, arrivals++));
        handler.post(this::showNext);
    }

    private synchronized void showNext() {
        if (showing || waiting.isEmpty()) {
            return;
        }
        showing = true;
        Toast.makeText(NormetixApp.getAppComponent().getApplication(), waiting.poll().text, Toast.LENGTH_SHORT).show();
        handler.postDelayed(() -> {
            synchronized (this) {
                showing = false;
            }
            showNext();
        }, SHOW_TIME);
    }

    private static class Element implements Comparable<Element> {
        final String text;
        final int priority;
        final long arrival;

        Element(String text, int priority, long arrival) {
            this.text = text;
            this.priority = priority;
            this.arrival = arrival;
        }

        @Override
        public int compareTo(Element other) {
            return priority != other.priority ? other.priority - priority : Long.compare(arrival, other.arrival);
        }
    }
}
