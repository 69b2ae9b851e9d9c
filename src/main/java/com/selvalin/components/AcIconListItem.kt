/*
 * Holds the label, url and icon resource id for one icon list entry.
 */
package com.selvalin.components

data class AcIconListItem(
    val label: String,
    val url: String,
    val icon: Int,
)
