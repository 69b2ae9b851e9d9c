/*
 * Composables for a goods detail screen: two black text labels for actions, a back icon, and a
 * list row that delegates to TransactionDetailCard. Most take a RowScope or LazyItemScope
 * argument, which their bodies do not read.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvalin.R

@Composable
internal fun buyNowButton(buttonScope: RowScope) {
    Text("立即购买", color = Color.Black)
}
@Composable
internal fun backIcon() {
    Icon(
        painter = painterResource(id = R.drawable.arrow3),
        contentDescription = "Back",
        modifier = Modifier
            .size(16.dp)
            .graphicsLayer(rotationZ = 180f)
    )
}

@Composable
internal fun transactionItem(itemScope: LazyItemScope) {
    TransactionDetailCard()
}

@Composable
internal fun consultButton(buttonScope: RowScope) {
    Text("咨询", color = Color.Black)
}
