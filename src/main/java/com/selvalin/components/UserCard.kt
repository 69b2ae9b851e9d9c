/*
 * Draws a rounded header card that greets the player and offers two shortcut entries, one of which
 * shows how many coupons are loaded. The card reads two state flows from the view model.
 * useInfoState supplies the nickname, and couponPageData supplies the list whose size becomes the
 * coupon count; a new value on either triggers recomposition. Taps on the two entries call
 * navigate on the passed NavController with the route strings "couponList" and "help/0". Each
 * route must exist in the navigation graph, or the call throws.
 */
package com.selvalin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selvalin.R
import com.selvalin.viewModel.CouponViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * When no model is passed, viewModel() returns the CouponViewModel held by the nearest
 * ViewModelStoreOwner. Other composables in that scope that use viewModel() therefore see the same
 * instance and the same flows.
 */
@Composable
fun UserCard(navController: NavController, model: CouponViewModel = viewModel()) {
    // userInfo holds the latest emitted value. The nickname is read through safe calls on it and
    // on getOrNull(), so a null state, a null wrapped value or a null nickname each leave name
    // empty.
    val userInfo by model.useInfoState.collectAsState()

    // Computed again on every recomposition, because it is neither remembered nor keyed.
    val greeting = getGreeting()
    var name: String = userInfo?.getOrNull()?.nickname ?: ""

    // The prefix is always added, even for an empty nickname: a nickname of abc yields "，玩家abc",
    // and no nickname leaves "，玩家" alone after the greeting.
    name = "，玩家$name"

    // Padding comes before clip, so the 8dp rounded corners cut the gradient card itself rather
    // than the 12dp margin around it; there is no bottom margin.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp)
            .clip(RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 104dp height is shared by the 60dp top row, the 1dp divider and the weighted
        // bottom row, which gets the remaining 43dp. Compose resolves an end offset with infinite
        // y to the bottom of the drawn area, so the gradient runs from cream at the top to white
        // at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp)
                .background(
                    Brush.linearGradient(
                        colors = listOf(Color(0xFFFFF9E8), Color(0xFFFFFFFF)),
                        start = Offset(0f, 0f),
                        end = Offset(0f, Float.POSITIVE_INFINITY)
                    )
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.home_account_logo),
                    contentDescription = "logo",
                    modifier = Modifier
                        .size(40.dp),
                    contentScale = ContentScale.Fit
                )
                // weight(1f) lets this column take all the width left over after the 40dp logo and
                // the 76dp badge, which pushes the badge to the right edge.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = greeting + name,
                        fontSize = 14.sp,
                        color = Color.Black,
                        fontWeight = FontWeight.W800,
                        fontFamily = FontFamily(Font(R.font.pingfangziti))
                    )
                    Text(
                        text = "欢迎使用晚秋代售",
                        fontSize = 12.sp,
                        color = Color(0xFF666666),
                        fontFamily = FontFamily(Font(R.font.pingfangziti))
                    )
                }

                Image(
                    painter = painterResource(id = R.drawable.pubg),
                    contentDescription = "logo",
                    modifier = Modifier
                        .width(76.dp)
                        .height(28.dp),
                    contentScale = ContentScale.Fit
                )
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp),
                thickness = 1.dp,
                color = Color(0x2EDDDDDD)
            )
            // Inside the fixed-height column, weight(1f) makes this row fill the height that the
            // top row and the divider do not use.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both entries use weight(1f), so they split the row width equally on either side
                // of the divider. Because clickable follows padding, the touch area excludes the
                // 12dp side padding.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .padding(horizontal = 12.dp)
                        .clickable {
                            navController.navigate("couponList")
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.quan),
                        contentDescription = "logo",
                        modifier = Modifier
                            .size(20.dp),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = "优惠券",
                        modifier = Modifier.padding(horizontal = 6.dp),
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W800,
                        fontFamily = FontFamily(Font(R.font.pingfangziti))
                    )
                    // Shows the size of the current couponPageData value, so three loaded coupons
                    // render as "3" and an empty list as "0". The flow is collected right here, so
                    // each new list value updates the count.
                    Text(
                        text = model.couponPageData.collectAsState().value.size.toString(),
                        modifier = Modifier.padding(end = 6.dp),
                        fontSize = 14.sp,
                        color = Color(0xFFFF8316),
                        fontWeight = FontWeight.W800,
                        fontFamily = FontFamily(Font(R.font.dinpro))
                    )
                    Image(
                        painter = painterResource(id = R.drawable.arrow2),
                        contentDescription = "arrow",
                        modifier = Modifier
                            .size(12.dp),
                        contentScale = ContentScale.Fit
                    )
                }
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(vertical = 10.dp)
                        .width(1.dp),
                    color = Color(0x27DDDDDD)
                )

                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .padding(horizontal = 12.dp)
                        .clickable {
                            // The trailing 0 is part of the route string and must match a route
                            // pattern in the navigation graph.
                            navController.navigate("help/0")
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.shell),
                        contentDescription = "logo",
                        modifier = Modifier
                            .size(20.dp),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        text = "找回包赔",
                        modifier = Modifier.padding(horizontal = 6.dp),
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W800,
                        fontFamily = FontFamily(Font(R.font.pingfangziti))
                    )
                    Image(
                        painter = painterResource(id = R.drawable.arrow2),
                        contentDescription = "arrow",
                        modifier = Modifier
                            .size(12.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
