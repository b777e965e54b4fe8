package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Stand-in for Flutter's DartExecutor (the engine is not rebuilt here): the engine's messenger;
 * there is no Dart VM, so running an entrypoint is only recorded.
 */
public class DartExecutor extends BinaryMessenger {
    private DartEntrypoint entrypoint;

    // Dart runs once per engine; later calls are ignored
    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        if (this.entrypoint == null) {
            this.entrypoint = entrypoint;
        }
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    public static class DartEntrypoint {
        public final String functionName;

        private DartEntrypoint(String functionName) {
            this.functionName = functionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
