package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for the GeneratedPluginRegistrant that the Flutter tool writes into the Flutter module
 * from its plugins (the module is not rebuilt here).
 */
public final class GeneratedPluginRegistrant {
    // The module's only plugin is audio_service, which the project configures itself through
    // AudioServicePlugin.setFlutterEngineId; there is nothing to register
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
