package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's BinaryMessenger (the engine is not rebuilt here): it keeps the
 * method channels' handlers by channel name and the messages sent from native to Dart. There is no
 * Dart side, so a caller (a test) plays it: {@link #send} delivers a Dart-side call to a channel and
 * {@link #sent} reads what native sent on a channel.
 */
public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> sent = new HashMap<>();

    // A handler set later replaces the earlier one; null removes it
    void setHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Dart -> native: runs the channel's handler, or replies notImplemented when there is none. */
    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }

    /** Native -> Dart: the calls sent on the channel so far, oldest first. */
    public List<MethodCall> sent(String channel) {
        List<MethodCall> calls = sent.get(channel);
        if (calls == null) {
            calls = new ArrayList<>();
            sent.put(channel, calls);
        }
        return calls;
    }
}
