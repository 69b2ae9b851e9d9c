/*
 * Wraps Material3 Text with project defaults: 13sp text in a bundled font, no soft wrapping and
 * ellipsis overflow. Callers can change any of these except wrapping.
 */
package com.selvalin.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.selvalin.R

/**
 * Each argument goes straight to Text; a null fontWeight or textAlign leaves Text's own default in
 * place. The fontFamily default builds a new FontFamily from the resource on each call that does
 * not pass one.
 */
@Composable
fun CustomText(
    text: String,
    fontSize: TextUnit = 13.sp,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE, // 最大行数
    overflow: TextOverflow = TextOverflow.Ellipsis, // 溢出处理
    fontFamily: FontFamily = FontFamily(Font(R.font.pingfangziti))
) {
    // softWrap is fixed to false, so lines break only at explicit newlines; text wider than the
    // space is handled by overflow, not wrapped.
    Text(
        softWrap = false,
        text = text,
        fontSize = fontSize,
        color = color,
        modifier = modifier,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontWeight = fontWeight,
        fontFamily = fontFamily
    )
}
