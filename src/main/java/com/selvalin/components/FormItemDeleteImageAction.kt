/*
 * Removes the first entry equal to img from images and reports the shortened list through the
 * callback as FormValue.Images.
 */
package com.selvalin.components

import kotlin.Unit

class FormItemDeleteImageAction(
    private val images: List<String>,
    private val img: String,
    private val onValueChange: (FormValue) -> Unit
):()->Unit {
    override fun invoke() {
        val updatedImages = images - img
        onValueChange(FormValue.Images(updatedImages))
    }
}
