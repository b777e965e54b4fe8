/*
 * LPRouter.bind fills params from the "extra_data" extra. The page then builds a WebView in code,
 * enables JavaScript and loads the address. Back steps through the page history before leaving.
 */
package com.normetix.business.cloudservice.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.normetix.annotation.apt.Extra;
import com.normetix.apt.LPRouter;
import com.normetix.business.cloudservice.model.viewmodel.WebViewParams;

/**
 * The "web_view" page: loads the URL of its WebViewParams, links open inside the page.
 */
public class WebViewActivity extends Activity {
    @Extra("extra_data")
    public WebViewParams params;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LPRouter.bind(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Without params or with an empty url, nothing loads and the page stays blank.
        if (params != null && !TextUtils.isEmpty(params.url)) {
            webView.loadUrl(params.url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves the page only once the WebView history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
