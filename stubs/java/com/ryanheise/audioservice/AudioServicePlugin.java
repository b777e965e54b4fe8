package com.ryanheise.audioservice;

/**
 * Stand-in for the Android side of the audio_service Flutter plugin (delivered with the Flutter
 * module, not rebuilt here): it only keeps the id of the cached engine the audio service uses.
 */
public class AudioServicePlugin {
    private static String flutterEngineId;

    public static void setFlutterEngineId(String id) {
        flutterEngineId = id;
    }
}
