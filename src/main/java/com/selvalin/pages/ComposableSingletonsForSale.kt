/*
 * Small composables that each render one fixed piece of text for buttons, a hint title and a
 * verification prompt. Four use the material Text with the pingfangziti1 font resource;
 * submitButton uses the material3 Text with no font set.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selvalin.R

@Composable
internal fun cancelButton(buttonScope: RowScope) {
    Text(

        text = "取消",  fontFamily = FontFamily(Font(R.font.pingfangziti1)))

}
@Composable

internal fun confirmButton(buttonScope: RowScope) {
    Text(

        text = "确定",fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}
@Composable
internal fun hintText() {
    Text("提示",fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}
@Composable
internal fun submitButton(buttonScope: RowScope) {
    // Unlike the other labels here, this uses material3 Text and its default font, so it may look
    // different beside them.
    androidx.compose.material3.Text(text = "提交")
}
@Composable

internal fun verifyTip() {
    Text("请先实名认证？",fontFamily = FontFamily(Font(R.font.pingfangziti1)))

}
