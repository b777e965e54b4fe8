package io.flutter.embedding.android;

/** Stand-in for Flutter's TransparencyMode (the engine is not rebuilt here). */
public enum TransparencyMode {
    opaque, transparent
}
