/*
 * Shows a WebView owned by WebViewViewModel beneath a back header, filling the screen between the
 * system bars. The view model keeps the WebView, so remember and the AndroidView factory reuse the
 * same instance instead of building a new one. On update, the stored token is appended to the url
 * as "&token=" and loaded; with no token, the value is empty. The url is expected to already hold
 * a query string for this to form a parameter. System back steps through web history before
 * leaving the screen.
 */
package com.selvalin.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.activity.compose.BackHandler
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.api.TokenManager

/**
 * Variant with an untitled header placed directly in the column.
 */
@Composable
fun ImagViewWebView(url: String, navController: NavController, model: WebViewViewModel = viewModel()) {
    // 获取 Android 上下文
    val context = LocalContext.current
    // 在 Compose 中记住 WebView 实例
    val webView = remember { model.webView }

    // The light grey background with status and navigation bar padding keeps the header and page
    // clear of the system bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F2F2))
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.Start
    ) {
        // The header arrow calls navigateUp, while system back below uses popBackStack, so the two
        // can differ when this screen was opened from outside the back stack.
        CouponListHeader(onHandleBack = { navController.navigateUp() })
        // 拦截系统返回事件
        BackHandler {
            // Pages visited inside the WebView are left one at a time before the screen itself is
            // closed.
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // Only reached when the WebView has no history left, which removes this
                // destination.
                navController.popBackStack()
            }
        }
        // 使用 AndroidView 来展示传统的 Android View
        AndroidView(
            factory = {
                webView
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                // 加载附带 token 的 URL
                val token = TokenManager.getToken(context)
                model.loadUrl(url + "&token=" + (token ?: ""))
            }
        )


    }
}

/**
 * Same flow as ImagViewWebView, but it shows a title in the header, defaulting to an empty string.
 */
@Composable
fun RememberedWebView(
    url: String,
    title: String = "",
    navController: NavController,
    model: WebViewViewModel = viewModel()
) {
    // 获取 Android 上下文
    val context = LocalContext.current
    // 在 Compose 中记住 WebView 实例
    val webView = remember { model.webView }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F2F2))
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Wraps the header in a box with the same background, aligned to the top start.
        Box(
            modifier = Modifier
                .background(Color(0xFFF2F2F2)),
            contentAlignment = Alignment.TopStart,
        ) {
            CouponListHeader(title, onHandleBack = { navController.navigateUp() })
        }
        // 拦截系统返回事件
        BackHandler {
            // System back walks the WebView's history first, as in ImagViewWebView.
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // With no web history left, back pops this destination off the navigation stack.
                navController.popBackStack()
            }
        }
        // 使用 AndroidView 来展示传统的 Android View
        AndroidView(
            factory = {
                webView
            },
            modifier = Modifier.fillMaxSize(),
            update = {
                // 加载附带 token 的 URL
                val token = TokenManager.getToken(context)
                model.loadUrl(url + "&token=" + (token ?: ""))
            }
        )


    }
}
