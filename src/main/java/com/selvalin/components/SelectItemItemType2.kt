package com.selvalin.components

/**
 * A tab: value is the code sent to the server, label the text shown.
 */
data class SelectItemItemType2(val value: Int, val label: String)
