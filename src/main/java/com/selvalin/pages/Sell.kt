package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import z0.e_2

@Composable
internal fun RowScope.renderAddButton() {
    // contentDescription is what screen readers announce for this icon.
    Icon(
        imageVector = e_2.a(),
        contentDescription = "添加",
        tint = Color.c,
    )
}

@Composable
internal fun renderPaddedAddButton() {
    // Same icon as renderAddButton. With no RowScope receiver it can be placed outside a Row, and
    // its size comes from d_2.l with 18.dp.
    Icon(
        imageVector = e_2.a(),
        contentDescription = "添加",
        modifier = d_2.l(Modifier, 18.dp),
        tint = Color.c,
    )
}
