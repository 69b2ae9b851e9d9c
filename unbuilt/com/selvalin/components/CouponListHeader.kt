package com.selvalin.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * This is a no-op for slots that need a value but should draw nothing.
 */
val couponListHeaderEmptyContent: @Composable () -> Unit = {}

/**
 * The fixed 16dp size and dark-grey tint ignore theme colours, and screen readers announce the
 * description.
 */
val couponListHeaderBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBackIosNew,
        contentDescription = "Back",
        modifier = Modifier.size(16.dp),
        tint = Color(0xFF333333)
    )
}
