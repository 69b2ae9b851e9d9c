package com.selvalin.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selvalin.R

/**
 * The RowScope receiver lets this fill a Button-style content slot, and it uses a different font
 * resource from the order-card labels.
 */
val confirmDialogCancelText: @Composable RowScope.() -> Unit = { Text("取消", fontFamily = FontFamily(Font(R.font.pingfangziti1))) }
