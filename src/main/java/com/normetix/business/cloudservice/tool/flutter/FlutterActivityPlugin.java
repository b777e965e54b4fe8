package com.normetix.business.cloudservice.tool.flutter;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * 通用类插件: the page that embeds the engine sets the common channel's handler (which holds that
 * page's context); when the engine is destroyed this plugin drops the handler, so the engine no
 * longer keeps the page alive.
 */
public class FlutterActivityPlugin implements FlutterPlugin {

    /**
     * Nothing to set up; the page sets the channel handler itself.
     */
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // A channel with the same messenger and name reaches the same handler slot, so clearing it
        // here drops the page's handler.
        new MethodChannel(binding.getBinaryMessenger(), FlutterModuleTool.CHANNEL).setMethodCallHandler(null);
    }
}
