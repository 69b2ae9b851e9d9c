/*
 * Holds two small UI pieces. MyTag is a rounded label chip in pingFangFamily. FullScreenLoading is
 * an overlay driven by LoadingViewModel's loadingState. By default the overlay gets its model from
 * viewModel(), so it shows the state of whichever instance that call resolves to for the current
 * owner.
 */
package com.selvalin.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selvalin.viewModel.LoadingViewModel

@Composable
fun MyTag(text: String) {
    Text(
        text = text,
        color = Color(0xFF8C6A3C),
        fontSize = 10.sp,
        fontFamily = pingFangFamily,
        modifier = Modifier
            .background(Color(0xFFFDF3E1), RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp)
    )
}

// Covers the screen and swallows taps while loadingState is set.
@Composable
fun FullScreenLoading(model: LoadingViewModel = viewModel()) {
    // When loadingState is false nothing is emitted, so no overlay sits on the screen.
    if (model.loadingState) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color(0x66000000))
                .clickable(remember { MutableInteractionSource() }, null) {},
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}
