package com.selvalin.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.R
import com.selvalin.components.CouponListHeader

@Composable
fun LazyItemScope.renderFavoritesHeader(onHandleBack: () -> Unit) {
    Column(modifier = Modifier) {
        CouponListHeader(title = "我的收藏", onHandleBack = onHandleBack)
    }
}

@Composable
fun LazyItemScope.renderPlaceholderItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        // With no progress argument, the indicator is indeterminate.
        CircularProgressIndicator()
    }
}

@Composable
fun LazyItemScope.renderEmptyDataItem() {
    // Uses the same full-width, 16dp-padded, centered box as renderPlaceholderItem.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        Text("暂无数据", fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.pingfangziti)), color = Color.Black)
    }
}
