/*
 * Groups a username and a password into one immutable request value.
 */
package com.selvalin.api

data class LoginRequest(
    val username: String,
    val password: String
)
