/*
 * A click handler that opens the image preview by setting showPreview to true and imageUrl to its
 * captured url.
 */
package com.selvalin.pages

import androidx.compose.runtime.MutableState

internal class PreviewClickAction(
    private val url: String,
    private val showPreview: MutableState<Boolean>,
    private val imageUrl: MutableState<String>,
) : Function0<Unit> {
    override operator fun invoke() {
        showPreview.value = true
        imageUrl.value = this.url
    }
}
