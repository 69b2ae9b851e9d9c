/*
 * Holds only a close label, as RowScope content for a dialog button.
 */
package com.selvalin.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val myCustomDialogCloseText: @Composable RowScope.() -> Unit = {
    Text(
        text = "关闭"
    )
}
