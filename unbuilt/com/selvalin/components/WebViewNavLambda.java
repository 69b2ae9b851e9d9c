/*
 * A no-argument action that gives a stored WebView and NavController to one of two back-handling
 * functions. Kind 0 calls goBackOrPop, and every other kind calls goBackOrPopRemembered.
 */
package com.selvalin.components;

import android.webkit.WebView;

import androidx.navigation.NavController;

import zd.Function0;

public final class WebViewNavLambda implements Function0 {
    public final WebView webView;
    public final NavController navController;
    public final int kind;

    public WebViewNavLambda(WebView webView, NavController navController, int kind) {
        this.kind = kind;
        this.webView = webView;
        this.navController = navController;
    }

    /**
     * Nothing is passed at call time, so the stored WebView and NavController decide the outcome
     * entirely.
     */
    @Override // zd.Function0
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return MyWebviewKt.goBackOrPop(this.webView, this.navController);
            default:
                return MyWebviewKt.goBackOrPopRemembered(this.webView, this.navController);
        }
    }
}
