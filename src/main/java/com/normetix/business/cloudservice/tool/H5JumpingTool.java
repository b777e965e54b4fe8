/*
 * Wraps a URL in WebViewParams and routes to the "web_view" page, which reads it back from
 * "extra_data".
 */
package com.normetix.business.cloudservice.tool;

import android.content.Context;

import com.normetix.apt.LPRouter;
import com.normetix.business.cloudservice.model.viewmodel.WebViewParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens web addresses in the app's web view page.
 */
public class H5JumpingTool {
    /**
     * Created when the class loads, so getDefault needs no lock.
     */
    private static final H5JumpingTool tool = new H5JumpingTool();

    public static H5JumpingTool getDefault() {
        return tool;
    }

    public void jumpToNormalWeb(Context context, String url) {
        Map<String, Object> params = new HashMap<>();
        // The key must match the @Extra name WebViewActivity binds, or the page gets no params and
        // loads nothing.
        params.put("extra_data", new WebViewParams.Maker().setUrl(url).make());
        LPRouter.go(context, "web_view", params);
    }
}
