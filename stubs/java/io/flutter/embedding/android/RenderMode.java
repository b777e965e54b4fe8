package io.flutter.embedding.android;

/** Stand-in for Flutter's RenderMode (the engine is not rebuilt here). */
public enum RenderMode {
    surface, texture
}
