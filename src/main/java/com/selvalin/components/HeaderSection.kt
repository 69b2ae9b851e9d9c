/*
 * Lays out a full-width header row of a logo image, a faint slash separator and a small brown
 * tagline in a bundled font, all centred vertically.
 */
package com.selvalin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import com.selvalin.R

@Composable
fun HeaderSection(modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = R.drawable.home_left), contentDescription = "logo", modifier = Modifier.size(94.dp))
        // Black at 20% alpha makes the slash a light divider between the logo and the tagline.
        Text("/", modifier = Modifier.padding(horizontal = 8.dp), color = Color.Black.copy(alpha = 0.2f))
        Text("安全可靠·隐私保护·终身永久包赔", color = Color(0xFF54432C), fontSize = 11.sp,fontFamily = FontFamily(Font(R.font.pingfangziti)))
    }
}
