/*
 * Given a Context at call time, hands it together with a stored WebView to MyWebviewKt. Kind 0
 * calls provideWebViewImage, and any other kind calls provideWebView; the callee's result is
 * returned.
 */
package com.selvalin.components;

import android.content.Context;
import android.webkit.WebView;

import zd.Function1;

public final class WebViewContextLambda implements Function1 {
    public final int kind;
    public final WebView webView;

    public WebViewContextLambda(WebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override // zd.Function1
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // The argument must be a Context, which is the only input supplied at call time.
        Context context = (Context) p1;
        switch (kind) {
            case 0:
                return MyWebviewKt.provideWebViewImage(this.webView, context);
            default:
                return MyWebviewKt.provideWebView(this.webView, context);
        }
    }
}
