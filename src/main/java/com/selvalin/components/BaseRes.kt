/*
 * Response with a required payload, a loading flag and optional error text.
 */
package com.selvalin.components

data class BaseRes<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T,
    val loading: Boolean = false,
    val error: String? = null
)
