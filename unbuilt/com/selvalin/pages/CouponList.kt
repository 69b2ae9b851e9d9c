package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver means this must be called from a Row's content.
 */
@Composable
fun RowScope.renderUseButton() {
    Text("立即使用", fontSize = 12.sp, color = Color.Black)
}
