package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.selvalin.R

/**
 * Both input hints share 14sp, opaque grey 0xFF999999 (ARGB) and the pingfangziti1 font, so change
 * them together.
 */
@Composable
fun renderNameHint() {
    Text(
        "请输入姓名",
        fontSize = 14.sp,
        color = androidx.compose.ui.graphics.Color(0xFF999999),
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

@Composable
fun renderIdNumberHint() {
    Text(
        "请输入身份证号码",
        fontSize = 14.sp,
        color = androidx.compose.ui.graphics.Color(0xFF999999),
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

/**
 * A black 16sp label, unlike the grey hints above.
 */
@Composable
fun RowScope.renderSubmitButton() {
    Text("提交", fontSize = 16.sp, color = androidx.compose.ui.graphics.Color.Black)
}
