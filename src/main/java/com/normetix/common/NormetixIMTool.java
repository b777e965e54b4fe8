/*
 * A single shared sender that builds each chat message as a map and passes it to IMClient. Every
 * message carries its type together with the question flag and id, and each kind adds its own
 * fields. Text sends report their outcome through the caller's callback; image sends report
 * nothing.
 */
package com.normetix.common;

import com.normetix.base.model.CommonInterfaceCallback;
import com.normetix.im.IMClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the chat room's messages through the IM service. isQuestion marks a question to an expert
 * and questionId the question it belongs to (0 for none).
 */
public class NormetixIMTool {
    /**
     * Created eagerly and holding no state, so every caller shares one instance.
     */
    private static final NormetixIMTool tool = new NormetixIMTool();

    public static NormetixIMTool getDefault() {
        return tool;
    }

    /**
     * The fields common to every kind of message; each sender adds its own keys to this map.
     */
    private static Map<String, Object> message(String type, boolean isQuestion, int questionId) {
        Map<String, Object> message = new HashMap<>();
        message.put("type", type);
        message.put("isQuestion", isQuestion);
        message.put("questionId", questionId);
        return message;
    }

    /**
     * atUserId 0 mentions nobody.
     */
    public void sendTextMessage(String text, int atUserId, boolean isQuestion, int questionId, CommonInterfaceCallback<Boolean> callback) {
        Map<String, Object> message = message("text", isQuestion, questionId);
        message.put("text", text);
        message.put("atUserId", atUserId);
        // The callback is used without a null check, so text senders must supply one. It receives
        // true on success, or the IM error otherwise.
        IMClient.send(message, (success, error) -> {
            if (success) {
                callback.success(true);
            } else {
                callback.failed(error);
            }
        });
    }

    public void sendImageMessage(String localPath, int width, int height, boolean isQuestion, int questionId) {
        Map<String, Object> message = message("image", isQuestion, questionId);
        message.put("path", localPath);
        message.put("width", width);
        message.put("height", height);
        // No result callback is given, so a failed image send is not reported to the caller.
        IMClient.send(message, null);
    }
}
