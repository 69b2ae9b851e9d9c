package com.selvalin.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.selvalin.R

/**
 * This matches the contract label's 11sp size and font, and the font family is rebuilt on every
 * composition.
 */
val forSaleOrderPublishText: @Composable RowScope.() -> Unit = {
    Text(
        text = "去发布",
        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti))
    )
}
