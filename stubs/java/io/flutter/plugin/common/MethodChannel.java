package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's MethodChannel (the engine is not rebuilt here): a named channel on a
 * {@link BinaryMessenger}; Dart-side calls reach the handler, invokeMethod is recorded on the
 * messenger.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setHandler(name, handler);
    }

    // 原生 -> Dart
    public void invokeMethod(String method, Object arguments) {
        messenger.sent(name).add(new MethodCall(method, arguments));
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply to one Dart-side call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
