/*
 * Draws a compact text chip: orange 12sp text inside a thin, translucent orange border with 4dp
 * rounded corners. There is no fill and no vertical padding, so the chip is as tall as one text
 * line. The caller's modifier is applied before the border, so any size or offset it sets acts
 * outside the outline.
 */
package com.selvalin.components.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.R

@Composable
fun MyGoldTag(modifier: Modifier = Modifier, content: String) {
    val pingFang= FontFamily(Font(R.font.pingfangziti))
    // The border comes before the padding, so the 6dp side padding sits inside the outline. The
    // border colour's 0x66 alpha makes the outline fainter than the text.
    Box(
        modifier = modifier
            .border(0.5.dp, Color(0x66ED6300), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 0.dp)
    ){
        Text(
            text = content,
            color = Color(0xFFED7600),
            fontSize = 12.sp,
            fontFamily = pingFang
        )
    }
}

@Preview(name="MyGoldTag Preview", showBackground = true)
@Composable
fun MyGoldTagDemo() {
    // The chip has no background of its own, so the Column supplies white behind it to show how it
    // looks on the card.
    Column(
        modifier = Modifier.background(Color.White),
        horizontalAlignment = Alignment.Start
    ){
        MyGoldTag(
            content = "火麒麟"
        )
    }
}
