/*
 * Stateless search row: the caller passes the text and gets every keystroke through onChange, with
 * no separate search action. It reuses CustomTextField2 from FilterBar.kt, on a light gray rounded
 * background instead of white.
 */
package com.selvalin.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvalin.R

/**
 * Same placeholder text and style as the one in FilterBar.kt.
 */
val filterSearchBarPlaceholder: @Composable () -> Unit = {
    Text(
        text = "请输入游戏名称或商品编号",
        color = Color.Gray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )
}

@Composable
fun FilterSearchBar(text: String, onChange: (String) -> Unit) {
    // Outer 12 dp padding on all sides, then the gray rounded fill, then inner padding around the
    // icon and field.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .background(Color(0xFFF2F2F2), RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.search), "search", Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        // weight(1f) lets the field take all the width after the icon and spacer.
        CustomTextField2(text, onChange, Modifier.weight(1f), filterSearchBarPlaceholder)
    }
}
