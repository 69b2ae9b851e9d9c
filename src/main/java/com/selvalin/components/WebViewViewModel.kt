/*
 * Owns a single JavaScript-enabled WebView built from the Application context, so it outlives the
 * screens that display it. onCleared destroys it.
 */
package com.selvalin.components

import android.annotation.SuppressLint
import android.app.Application
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.AndroidViewModel

class WebViewViewModel(application: Application) : AndroidViewModel(application) {
    @SuppressLint("SetJavaScriptEnabled")
    val webView = WebView(application).apply {
        settings.javaScriptEnabled = true
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing it to
        // another app.
        webViewClient = WebViewClient()
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun onCleared() {
        webView.destroy()
        super.onCleared()
    }
}
