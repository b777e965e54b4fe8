package io.flutter.embedding.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * Stand-in for Flutter's FlutterFragment (the engine is not rebuilt here): shows a cached engine;
 * with no Dart to render, a TextView shows the engine's route.
 */
public class FlutterFragment extends Fragment {
    private static final String ARG_ENGINE_ID = "cached_engine_id";
    private static final String ARG_TRANSPARENT = "transparent";

    private FlutterEngine engine;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    public String getCachedEngineId() {
        return requireArguments().getString(ARG_ENGINE_ID);
    }

    public FlutterEngine getFlutterEngine() {
        return engine;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        engine = FlutterEngineCache.getInstance().get(getCachedEngineId());
        if (engine == null) {
            throw new IllegalStateException("No cached FlutterEngine with id '" + getCachedEngineId() + "'");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(engine.getInitialRoute());
        view.setBackgroundColor(requireArguments().getBoolean(ARG_TRANSPARENT) ? Color.TRANSPARENT : Color.WHITE);
        return view;
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private TransparencyMode transparencyMode = TransparencyMode.transparent;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
            this.transparencyMode = transparencyMode;
            return this;
        }

        // A TextView draws the same on a surface or a texture
        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
            return this;
        }

        public FlutterFragment build() {
            Bundle args = new Bundle();
            args.putString(ARG_ENGINE_ID, engineId);
            args.putBoolean(ARG_TRANSPARENT, transparencyMode == TransparencyMode.transparent);
            FlutterFragment fragment = new FlutterFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
