/*
 * Renders a Material 3 alert dialog only while show is true, with the title as its body text, so
 * the caller hides it by passing show = false. Tapping outside and the cancel button both call
 * onDismissRequest. The confirm button calls onConfirmClick.
 */
package com.selvalin.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selvalin.R
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton

/**
 * Cancel label in the pingfangziti1 font; the confirm label keeps the default font.
 */
val confirmDialogCancelText: @Composable RowScope.() -> Unit = { Text("取消", fontFamily = FontFamily(Font(R.font.pingfangziti1))) }

@Composable
fun ConfirmDialog(
    show: Boolean,
    title: String,
    onDismissRequest: () -> Unit,
    onConfirmClick: () -> Unit
) {
    if (show) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            text = { Text(title, fontFamily = FontFamily(Font(R.font.pingfangziti1))) },
            confirmButton = { TextButton(onClick = onConfirmClick) { Text("确定") } },
            dismissButton = { TextButton(onClick = onDismissRequest, content = confirmDialogCancelText) }
        )
    }
}
