/*
 * Exposes a showToast method to JavaScript in a WebView that shows the given message as a short
 * toast.
 */
package com.selvalin.components

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast

// 在WebView中注册JavaScript接口
class WebAppInterface(private val context: Context) {

    // 使用@JavascriptInterface注解标记方法
    @JavascriptInterface
    fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
