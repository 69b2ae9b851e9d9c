/*
 * Card for one ReportReleasedRes. On the left it shows the account number, a fixed game name and
 * the cost; on the right, a review status label. Below them are the sale date and a contract
 * button that passes the item to onCheckContract. It only reads item fields and keeps no state.
 */
package com.selvalin.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.selvalin.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selvalin.viewModel.ReportReleasedRes

/**
 * Publish label at 11 sp in pingfangziti, shaped for a RowScope button content slot.
 */
val forSaleOrderPublishText: @Composable RowScope.() -> Unit = {
    Text(
        text = "去发布",
        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti))
    )
}

@Composable
fun ForSaleOrderCard(
    item: ReportReleasedRes,
    onCheckContract: (ReportReleasedRes) -> Unit
) {

    // Built on each composition and shared by the card's texts; the button label builds its own.
    val fontFamily = FontFamily(
        Font(R.font.pingfangziti)
    )
    // Padding, clip and background in this order give an 8 dp outer margin, a white card with 8 dp
    // rounded corners, and 8 dp of inner space.
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .padding(8.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxSize(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) lets the details column take the width the status label leaves, so the
            // label keeps its natural size at the right.
            Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                Text(
                    text = "账号：${item.accountNo}",
                    fontSize = 12.sp,
                    fontFamily = fontFamily
                )
                // Fixed game name; it does not come from item.
                Text(
                    text = "绝地求生（PUBG）",
                    fontSize = 12.sp,
                    fontFamily = fontFamily,
                    modifier = Modifier.padding(vertical = 4.dp)
                )
                Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "￥",
                        fontSize = 12.sp,
                        color = Color.Gray,
                        fontFamily = fontFamily
                    )
                    // cost is interpolated as is, after a gray ￥ in its own Text.
                    Text(
                        text = "${item.cost}",
                        fontSize = 12.sp,
                        fontFamily = fontFamily,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
            // Status 2 or 3 shows a gray in-review label and 4 a red failed label. Any other value
            // shows the green approved label.
            when (item.status) {
                2, 3 -> Text(
                    text = "审核中",
                    fontSize = 12.sp,
                    color = Color.Gray,
                    fontFamily = fontFamily
                )
                4 -> Text(
                    text = "审核失败",
                    fontSize = 12.sp,
                    color = Color.Red,
                    fontFamily = fontFamily
                )
                else -> Text(
                    text = "审核通过",
                    fontSize = 12.sp,
                    color = Color(0xFF1AB18E),
                    fontFamily = fontFamily
                )
            }
        }


        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxSize(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // take(10) keeps at most the first 10 characters of createDate; a shorter string is
            // shown whole.
            Text(
                text = "出售日期：${item.createDate?.take(10)}",
                fontSize = 12.sp,
                fontFamily = fontFamily,
                modifier = Modifier.padding(start = 8.dp, top = 0.dp)
            )

            // 检查合同按钮
            Button(
                onClick = { onCheckContract(item )},
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp)) // 设置圆角
                    .background(Color(0xFFFFFFFF))
                    .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(16.dp))
                    .height(30.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFFFFFFF),
                    contentColor = Color.Black
                ),
                contentPadding = PaddingValues(start = 8.dp, end = 8.dp)
            ) {
                // The enclosing Button passes the whole item to onCheckContract. Its white fill is
                // set both in the modifier and in buttonColors. Elevation is zero in every state,
                // so only the 1 dp gray border outlines it.
                Text(text = "查看合同", fontFamily = FontFamily(Font(R.font.pingfangziti)))
            }
        }
    }
}
