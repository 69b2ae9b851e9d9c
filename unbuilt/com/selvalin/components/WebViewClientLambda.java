/*
 * Captures a WebViewViewModel, URL and Context, and applies them to the WebView received at call
 * time to load the URL with a token. Kind 0 uses the image variant, and any other kind uses the
 * plain variant.
 */
package com.selvalin.components;

import android.content.Context;
import android.webkit.WebView;

import zd.Function1;

public final class WebViewClientLambda implements Function1 {
    public final int kind;
    public final WebViewViewModel webViewViewModel;
    public final String url;
    public final Context context;

    public WebViewClientLambda(WebViewViewModel webViewViewModel, String url, Context context, int kind) {
        this.kind = kind;
        this.webViewViewModel = webViewViewModel;
        this.url = url;
        this.context = context;
    }

    @Override // zd.Function1
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // The single call-time argument must be a WebView; anything else fails the cast before the
        // branch is chosen.
        WebView webView = (WebView) p1;
        switch (kind) {
            case 0:
                return MyWebviewKt.loadUrlWithTokenImage(this.webViewViewModel, this.url, this.context, webView);
            default:
                // Both variants take the same four arguments, so only kind decides which loader
                // runs.
                return MyWebviewKt.loadUrlWithToken(this.webViewViewModel, this.url, this.context, webView);
        }
    }
}
