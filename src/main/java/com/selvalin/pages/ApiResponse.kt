/*
 * Generic wrapper for a server reply: a numeric code, optional message and optional typed payload.
 */
package com.selvalin.pages

data class ApiResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
