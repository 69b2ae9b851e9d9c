package com.selvalin.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.selvalin.R

/**
 * This uses the same 11sp size and font as the publish label, so card buttons look alike.
 */
val orderCardViewContractText: @Composable RowScope.() -> Unit = {
    Text(
        text = "查看合同",
        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti))
    )
}
