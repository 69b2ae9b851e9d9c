/*
 * Placeholder rows for a lazy list of goods for sale: one shows an empty-state message, the other
 * a loading spinner. Both wrap their content in a Box that fills the width, adds 16dp padding and
 * centres its child, so the two rows take the same width and look alike.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.R

@Composable
internal fun forSaleGoodsNoDataItem(itemScope: LazyItemScope) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Black 12sp text in the pingfangziti font, not the pingfangziti1 resource used by the
        // labels in ComposableSingletonsForSale.
        Text(
            text = "暂无数据",
            color = Color.Black,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti))
        )
    }
}

@Composable
internal fun forSaleGoodsLoadingItem(itemScope: LazyItemScope) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
