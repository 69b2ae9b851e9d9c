/*
 * Draws a 48 dp top bar with a back arrow on the left and a centered column holding the title and
 * the trailing slot. On the right it shows either the leading slot or a fixed spacer. The header
 * holds no state: back handling goes through onHandleBack, and which slots appear depends only on
 * which arguments are passed.
 */
package com.selvalin.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

val couponListHeaderEmptyContent: @Composable () -> Unit = {}

val couponListHeaderBackIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBackIosNew,
        contentDescription = "Back",
        modifier = Modifier.size(16.dp),
        tint = Color(0xFF333333)
    )
}

@Composable
fun CouponListHeader(
    title: String? = "",
    subtitle: String? = null,
    onHandleBack: () -> Unit,
    modifier: Modifier = Modifier,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable () -> Unit = {},
) {
    Row(
        modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Back only fires when there is no subtitle
        IconButton(onClick = { subtitle ?: onHandleBack() }) {

            Icon(Icons.Default.ArrowBack, contentDescription = null)
        }

        // weight(1f) gives the column all the width left after the back button and the right-hand
        // slot, so a long title wraps inside it instead of pushing the ends off screen.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null title and an empty title both skip the Text, so the default empty title draws
            // nothing.
            if (!title.isNullOrEmpty()) {

                Text(
                    text = title,
                    color = Color(0xff333333),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            // Despite its name, trailing is drawn under the title inside the centered column, not
            // at the end of the row.
            trailing()
        }
        // With no leading slot, a 42 dp spacer takes the right end instead.
        if (leading != null)
            leading()
        else
            Spacer(Modifier.width(42.dp))
    }
}
