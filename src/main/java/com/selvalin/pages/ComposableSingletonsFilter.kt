/*
 * Draws small fixed composables for a filter screen, and none of them takes parameters or holds
 * state. The two RowScope texts can only be placed inside a Row. The two price labels share a grey
 * 14sp style and the second font resource. The private LazyItemScope helpers draw a spinner, a
 * grey divider band and an empty-state text as list rows.
 */
package com.selvalin.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.material.Text as MaterialText

@Composable
private fun LazyItemScope.loadingItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
public fun RowScope.resetButton() {
    MaterialText(
        text = "\u91cd\u7f6e",
        fontFamily = FontFamily(Font(R.font.pingfangziti))
    );
}

@Composable
public fun RowScope.filterButton() {
    MaterialText(
        text = "\u7b5b\u9009",
        fontFamily = FontFamily(Font(R.font.pingfangziti))
    );
}

@Composable
public fun highestPriceLabel() {
    MaterialText(
        text = "\u6700\u9ad8\u4ef7",
        color = Color(0xFF999999),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    );
}

@Composable
public fun lowestPriceLabel() {
    MaterialText(
        text = "\u6700\u4f4e\u4ef7",
        color = Color(0xFF999999),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    );
}

@Composable
private fun LazyItemScope.dividerItem() {
    // Makes a 12dp-high full-width band; the background is listed first but still fills the size
    // the later modifiers measure.
    Spacer(
        modifier = Modifier.background(Color(0xFFF2F2F2)).fillMaxWidth().height(12.dp)
    )
}

@Composable
private fun LazyItemScope.emptyItem() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Uses the material3 Text, while the labels above use the aliased material Text.
        Text(
            text = "\u6682\u65e0\u6570\u636e",
            color = Color.Black,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti))
        );
    }
}
