package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selvalin.R

/**
 * The RowScope receiver means this can only be called inside a Row's content, though the body uses
 * no Row members.
 */
@Composable
internal fun RowScope.renderSubmitButton() {
    Text(text = "提交")
}

@Composable
internal fun RowScope.renderExampleTextButton() {
    // Color(Long) reads 0xAARRGGBB, so the leading FF keeps this blue fully opaque.
    Text(text = "查看示例",
        color = Color(0xFF0066FF))
}

@Composable
internal fun RowScope.renderExampleLinkButton() {
    // 查看示例
    Text(text = "查看示例",
        color = Color(0xFF0066FF))
}

@Composable
internal fun renderRealNameAuthPrompt() {
    // Fully qualified because material3's Text is imported; this is the material Text instead.
    androidx.compose.material.Text(text = "请先实名认证？",
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

@Composable
internal fun renderHintDialog() {
    androidx.compose.material.Text(text = "提示",
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

@Composable
internal fun RowScope.renderConfirmButton() {
    androidx.compose.material.Text(text = "确定",
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

@Composable
internal fun RowScope.renderCancelButton() {
    androidx.compose.material.Text(text = "取消",
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

@Composable
internal fun RowScope.renderNextButton() {
    Text(text = "下一步")
}
