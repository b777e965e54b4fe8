/**
 * Stand-in for the chat room IM service, which is not rebuilt here: every message is taken as sent,
 * kept in order in sentMessages for a caller to read, and reported as a success.
 */
package com.normetix.im;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMClient {
    public interface SendCallback {
        void onResult(boolean success, String error);
    }

    public static final List<Map<String, Object>> sentMessages = new CopyOnWriteArrayList<>();

    public static void send(Map<String, Object> message, SendCallback callback) {
        sentMessages.add(message);
        if (callback != null) {
            callback.onResult(true, null);
        }
    }
}
