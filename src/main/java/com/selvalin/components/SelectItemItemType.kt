package com.selvalin.components

/**
 * An option: value is compared with the field's text, label is shown.
 */
data class SelectItemItemType(val value: String, val label: String)
