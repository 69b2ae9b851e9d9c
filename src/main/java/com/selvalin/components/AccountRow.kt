/*
 * Draws a row of two equal-width image cards, each overlaid with white caption text, that navigate
 * to the "game/" or "recycleMerchant" route when tapped. Both captions share one font family built
 * from a font resource, and the caller passes in the NavController.
 */
package com.selvalin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.selvalin.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun AccountRow(navController: NavController) {
    val f = FontFamily(Font(R.font.pingfangziti))
    // Each card box is 80dp tall (84dp minus 2dp top and bottom padding), and weight(1f) on both
    // boxes splits the width left after the 4dp side padding in half.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧卡片
        Box(
            modifier = Modifier
                .weight(1f)
                .clickable { navController.navigate("game/") },
            contentAlignment = Alignment.Center
        ) {
            // Drawn first, so the Text after it paints on top. Crop scales the image to cover the
            // box and cuts off the overflow, and the 8dp side padding leaves a 16dp gap between
            // the two cards.
            Image(
                painter = painterResource(id = R.drawable.yl),
                contentDescription = "logo",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                contentScale = ContentScale.Crop,
            )
            // Fills the box but is padded 40dp from the top, so in the 80dp box the caption starts
            // at the vertical middle. The 22dp start padding puts it 14dp inside the image's left
            // edge (22 minus 8).
            Text(
                text = "快速找到心仪账号",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 22.dp, top = 40.dp),
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily=f,
                textAlign = TextAlign.Start,
            )
        }

        // 右侧卡片
        Box(
            modifier = Modifier
                .weight(1f)
                .clickable { navController.navigate("recycleMerchant") },
            contentAlignment = Alignment.Center
        ) {
            // Same sizing and cropping as the left image, so both cards match.
            Image(
                painter = painterResource(id = R.drawable.gr),
                contentDescription = "logo",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                contentScale = ContentScale.Crop,
            )
            // The 18dp start padding puts this caption 10dp inside the image edge, 4dp further
            // left than the left caption, at the same 40dp top offset.
            Text(
                text = "发布账号信息，高效变现",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 18.dp, top = 40.dp),
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily=f,
                textAlign = TextAlign.Start,
            )
        }
    }
}
