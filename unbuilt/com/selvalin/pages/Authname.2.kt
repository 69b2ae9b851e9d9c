package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.renderVerifyButton() {
    Text("立即认证", color = Color.Black)
}

/**
 * Styled like renderVerifyButton; only the label text differs.
 */
@Composable
fun RowScope.renderVerifiedButton() {
    Text("已认证", color = Color.Black)
}
