/*
 * Holds a single required, non-null title string with no default value.
 */
package com.selvalin.components.msgComp

data class SystemFirstItem(
    val title:String
)
