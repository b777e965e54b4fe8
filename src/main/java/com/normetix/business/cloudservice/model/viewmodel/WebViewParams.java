/*
 * Holds the one address the web view page loads; being Serializable lets it travel as an intent
 * extra.
 */
package com.normetix.business.cloudservice.model.viewmodel;

import java.io.Serializable;

/**
 * What the "web_view" page opens, passed under "extra_data": new WebViewParams.Maker().setUrl(url).make().
 */
public class WebViewParams implements Serializable {
    public String url;

    public static class Maker {
        private final WebViewParams params = new WebViewParams();

        public Maker setUrl(String url) {
            params.url = url;
            return this;
        }

        /**
         * Returns the same instance each time, so later setUrl calls on this Maker change objects
         * already made.
         */
        public WebViewParams make() {
            return params;
        }
    }
}
