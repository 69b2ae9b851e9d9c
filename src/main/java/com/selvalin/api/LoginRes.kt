/*
 * Holds a login answer; token is nullable and defaults to null.
 */
package com.selvalin.api

data class LoginRes(
    val token: String? = null
)
