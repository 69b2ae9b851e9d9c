/*
 * Immutable help entry: two icon ints, a label, and optional content.
 */
package com.selvalin.pages

data class HelpItem(
    val icon: Int,
    val icond:Int,
    val label: String,
    val content: String = ""
)
