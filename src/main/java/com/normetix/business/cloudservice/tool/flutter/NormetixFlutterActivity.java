package com.normetix.business.cloudservice.tool.flutter;

import io.flutter.embedding.android.FlutterActivity;

/**
 * The page of the Flutter module, shown on the engine FlutterModuleTool cached for it.
 */
public class NormetixFlutterActivity extends FlutterActivity {
}
