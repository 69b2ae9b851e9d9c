package com.selvalin.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.R
import com.selvalin.components.CouponListHeader

/**
 * This shares its name with the private helper in the filter file; file scope keeps the two apart.
 */
@Composable
private fun LazyItemScope.loadingItem() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator();
    }
}

/**
 * This is a public counterpart of the filter file's private empty row, with the same text, size
 * and font.
 */
@Composable
public fun LazyItemScope.emptyPlaceholder() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "\u6682\u65e0\u6570\u636e",
            color = Color.Black,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti))
        );
    }
}

@Composable
public fun LazyItemScope.stickyHeader(index: Int) {
    Column {
        // submitAction is an empty lambda, so the header's action does nothing in this list.
        CouponListHeader(
            text = "\u6211\u7684\u8db3\u8ff9",
            submitAction = {},
        );
    }
}
