package com.selvalin.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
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

// 消息界面中使用的列表项和按钮组件

// 列表没有数据时显示的提示项
@Composable
fun LazyItemScope.emptyDataItem() {
    // The LazyItemScope receiver limits this to an item block of a lazy list such as LazyColumn.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center) {
        // The color is fixed black, so this text does not follow the theme's content color.
        Text("暂无数据",
            color = Color.Black,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti)))
    }
}

// 列表加载中显示的进度指示项
@Composable
fun LazyItemScope.spacerItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center) {
        // With no progress value this indicator is indeterminate and keeps spinning while the item
        // is shown.
        CircularProgressIndicator()
    }
}

// 重新链接按钮的文字
@Composable
fun RowScope.reconnectButton() {
    Text("重新链接", modifier = Modifier.padding(horizontal = 0.dp),
        color = Color.White,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti)))
}
