/*
 * Immutable holder for a list of SystemFirstItem entries.
 */
package com.selvalin.components.msgComp

data class SystemFirstType(val arr: List<SystemFirstItem>)
