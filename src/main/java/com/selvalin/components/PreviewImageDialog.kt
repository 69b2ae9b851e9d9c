/*
 * Shows one image from url at full width in a dialog. Tapping the image, or any dismiss request
 * from the dialog, calls onDismiss.
 */
package com.selvalin.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage

@Composable
fun PreviewImageDialog(url: String, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().clickable { onDismiss() },
            contentScale = ContentScale.FillWidth
        )
    }
}
