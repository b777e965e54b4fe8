package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * Stand-in for Flutter's FlutterActivity (the engine is not rebuilt here): shows the cached engine
 * named in its intent; with no Dart to render, a TextView shows the engine's route.
 */
public class FlutterActivity extends Activity {
    private static final String EXTRA_ENGINE_ID = "cached_engine_id";

    private FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = FlutterEngineCache.getInstance().get(getCachedEngineId());
        if (engine == null) {
            throw new IllegalStateException("No cached FlutterEngine with id '" + getCachedEngineId() + "'");
        }
        TextView view = new TextView(this);
        view.setText(engine.getInitialRoute());
        setContentView(view);
    }

    public String getCachedEngineId() {
        return getIntent().getStringExtra(EXTRA_ENGINE_ID);
    }

    public FlutterEngine getFlutterEngine() {
        return engine;
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private final String engineId;

        public CachedEngineIntentBuilder(Class<? extends FlutterActivity> activityClass, String engineId) {
            this.activityClass = activityClass;
            this.engineId = engineId;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_ENGINE_ID, engineId);
        }
    }
}
