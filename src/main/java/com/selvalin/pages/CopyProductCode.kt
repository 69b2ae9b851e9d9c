package com.selvalin.pages

import android.content.ClipData
import android.content.Context
import android.widget.Toast
import com.selvalin.components.GoodType

/**
 * Puts data.productCode on the clipboard as plain text, then shows a short toast.
 */
internal suspend fun copyProductCode(
    clipboard: w2.v1_2,
    data: GoodType,
    context: Context,
) {
    val clip = ClipData.newPlainText("label", data.productCode)
    clipboard.b(w2.u1_2(clip))
    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
}
