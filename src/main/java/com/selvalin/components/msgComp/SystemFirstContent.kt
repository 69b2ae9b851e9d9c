/*
 * Wraps a list of SystemFirstArr entries, empty unless one is given.
 */
package com.selvalin.components.msgComp

data class SystemFirstContent(
    val arr:List<SystemFirstArr> = emptyList()
)
