/*
 * locations may be null but has no default, so every caller must pass it.
 */
package com.selvalin.api

data class ConvertRes(
    val status: String,
    val info: String,
    val locations: String?
)
