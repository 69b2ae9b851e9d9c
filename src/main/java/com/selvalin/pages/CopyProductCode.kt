/*
 * Puts a product's code on the clipboard as plain text, then shows a short confirmation toast,
 * suspending while the clipboard entry is set.
 */
package com.selvalin.pages

import android.content.ClipData
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import com.selvalin.components.GoodType

internal suspend fun copyProductCode(
    clipboard: Clipboard,
    data: GoodType,
    context: Context,
) {
    val clip = ClipData.newPlainText("label", data.productCode)
    clipboard.setClipEntry(ClipEntry(clip))
    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
}
