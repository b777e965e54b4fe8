/*
 * Registered as a plugin on each engine, it opens a channel named FlutterModuleTool.CHANNEL for
 * each binding and drops that channel on detach. callback invokes "nativeCallback" with the JSON
 * on every channel still attached, so every live engine hears each event.
 */
package com.normetix.business.cloudservice.tool.flutter;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * 原生给flutter发消息的类: keeps one channel per engine it is attached to and sends each callback
 * to all of them.
 */
public class NativeToFlutterTool implements FlutterPlugin {
    //flutter端接收回调的方法名
    private static final String METHOD_CALLBACK = "nativeCallback";

    /**
     * Keyed by binding, so detach removes exactly the channel attach added; with no engine
     * attached, callback sends nothing.
     */
    private final Map<FlutterPluginBinding, MethodChannel> channels = new HashMap<>();

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channels.put(binding, new MethodChannel(binding.getBinaryMessenger(), FlutterModuleTool.CHANNEL));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channels.remove(binding);
    }

    public void callback(String json) {
        for (MethodChannel channel : channels.values()) {
            channel.invokeMethod(METHOD_CALLBACK, json);
        }
    }
}
