package com.selvalin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvalin.R

/**
 * This is a no-op filler for slots that must receive content but should show nothing.
 */
val formItemEmptyContent: @Composable () -> Unit = {}

/**
 * ContentScale.Fit keeps the drawable's aspect ratio inside the 28dp box, and screen readers
 * announce it as "logo".
 */
val formItemAddIcon: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.add),
        contentDescription = "logo",
        modifier = Modifier.size(28.dp), // 大小
        contentScale = ContentScale.Fit
    )
}

val formItemPickImageText: @Composable RowScope.() -> Unit = {
    Text(
        text = "选择图片"
    )
}
