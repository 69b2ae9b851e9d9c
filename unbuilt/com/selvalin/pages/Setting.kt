package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selvalin.R

@Composable
internal fun RowScope.renderLogoutButton() {
    // This is only a label with no click handling, so the caller must handle taps.
    Text(
        text = "退出登录",
        color = Color.c,
        fontFamily = FontFamily(Font(R.font.pingfangziti)),
    )
}
