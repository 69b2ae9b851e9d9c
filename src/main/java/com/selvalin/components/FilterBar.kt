package com.selvalin.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The wording and style match the other search placeholders, so change them together.
 */
val filterBarPlaceholder: @Composable () -> Unit = {
    Text(
        text = "请输入游戏名称或商品编号",
        color = Color.Gray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )
}
