/*
 * Wraps a single productId string as a small data value.
 */
package com.selvalin.api

data class UV(
    val productId: String
)
