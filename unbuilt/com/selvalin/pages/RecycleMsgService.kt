package com.selvalin.pages

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.selvalin.R
import pe.q_2

@Composable
internal fun renderKeywordInput() {
    // Uses the pingfangziti font resource, not the pingfangziti1 resource used by the Publish
    // prompts.
    Text(text = "请输入关键词",
        fontSize = q_2.u(12),
        color = Color.d,
        fontWeight = FontWeight.g,
        fontFamily = FontFamily(Font(R.font.pingfangziti)))
}
