/*
 * Search row that keeps its own text and calls onSearch with it when the keyboard's search action
 * is pressed. Unlike FilterSearchBar, it takes no initial text and reports nothing while the user
 * types.
 */
package com.selvalin.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.selvalin.R

/**
 * Gray 12 sp placeholder, with the same text as the filter bars.
 */
val searchBarPlaceholder: @Composable () -> Unit = {
    Text(
        text = "请输入游戏名称或商品编号",
        color = Color.Gray,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal
    )
}

@Composable
fun SearchBar(onSearch: (String) -> Unit) {
    // Starts empty for each new instance and is not cleared after a search, so the query stays
    // visible.
    var text by remember { mutableStateOf("") }
    // White rounded background between two padding layers, as in FilterBar.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.search), "search", Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        // Inline BasicTextField with an IME Search action. The search key runs onSearch with the
        // current text, which may be empty.
        BasicTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier.weight(1f),
            singleLine = true,
            textStyle = TextStyle(fontSize = 12.sp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(text) }),
            decorationBox = { inner ->
                Box {
                    // The placeholder shows only while text is empty. The Box sets no alignment,
                    // so both sit at the top start.
                    if (text.isEmpty()) searchBarPlaceholder()
                    inner()
                }
            }
        )
    }
}
