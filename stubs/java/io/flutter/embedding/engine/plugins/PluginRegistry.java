package io.flutter.embedding.engine.plugins;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flutter engine's plugin registry (the engine is not rebuilt here): attaches the
 * plugins added to one engine and detaches them all when it is destroyed.
 */
public class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final List<FlutterPlugin> plugins = new ArrayList<>();

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    // The same plugin is attached once per engine
    public void add(FlutterPlugin plugin) {
        if (!plugins.contains(plugin)) {
            plugins.add(plugin);
            plugin.onAttachedToEngine(binding);
        }
    }

    public void removeAll() {
        for (FlutterPlugin plugin : new ArrayList<>(plugins)) {
            plugins.remove(plugin);
            plugin.onDetachedFromEngine(binding);
        }
    }
}
