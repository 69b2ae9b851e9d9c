package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

@Composable
internal fun RowScope.renderAddButton() {
    // contentDescription is what screen readers announce for this icon.
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "添加",
        tint = Color.DarkGray,
    )
}

@Composable
internal fun renderPaddedAddButton() {
    // Same icon as renderAddButton. With no RowScope receiver it can be placed outside a Row, and
    // its size is 18.dp.
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "添加",
        modifier = Modifier.size(18.dp),
        tint = Color.DarkGray,
    )
}
