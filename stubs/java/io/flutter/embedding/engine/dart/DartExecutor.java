package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for Flutter's DartExecutor (the engine is not rebuilt here): the engine's messenger;
 * there is no Dart VM, so running an entrypoint is only recorded.
 */
public class DartExecutor extends BinaryMessenger {

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        // no Dart VM: the channels answer for the Dart side
    }

    public static class DartEntrypoint {
        public static DartEntrypoint createDefault() {
            return new DartEntrypoint();
        }
    }
}
