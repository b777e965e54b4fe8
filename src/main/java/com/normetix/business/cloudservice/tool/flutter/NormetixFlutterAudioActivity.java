package com.normetix.business.cloudservice.tool.flutter;

import io.flutter.embedding.android.FlutterActivity;

/**
 * The Flutter page that plays audio: its engine is the one handed to audio_service.
 */
public class NormetixFlutterAudioActivity extends FlutterActivity {
}
