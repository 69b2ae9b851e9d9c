/*
 * Draws a rounded search bar with an icon and a text field bound to the name in filterState. The
 * bar keeps no state of its own. Each edit is sent up as a copy of the state through
 * onFilterChange, so the caller must pass the new state back in for the text to change.
 */
package com.selvalin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.R
import com.selvalin.viewModel.ConversationListState

@Composable
fun ConversationFilterBar(
    hint: String? = "请输入游戏名称或商品编号",
    filterState: ConversationListState,
    onFilterChange: (ConversationListState) -> Unit,
) {
    // Padding comes before clip, so the grey box and its border are inset by 12dp on every side.
    // Of the 56dp height, only 32dp is box (56 - 2×12). The last padding keeps the content 12dp
    // from the border.
    Row(
        Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(12.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.LightGray)
            .border(1.dp, Color.DarkGray, RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.search),
            contentDescription = "logo",
            Modifier
                .width(16.dp)
                .wrapContentHeight(),
            contentScale = ContentScale.Fit
        )

        Spacer(Modifier.width(4.dp))

        // weight(1f) gives the field all the width left after the 16dp icon and the 4dp spacer.
        CustomTextField2(
            filterState.name,
            { onFilterChange(filterState.copy(name = it)) },
            Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            // A null hint falls back to the same text as the parameter's default.
            Text(
                text = hint ?: "请输入游戏名称或商品编号",
                color = Color.DarkGray,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }

    }
}
