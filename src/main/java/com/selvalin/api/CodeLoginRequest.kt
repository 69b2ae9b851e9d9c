/*
 * Login request whose username, phone and smsCode are all required strings.
 */
package com.selvalin.api

data class CodeLoginRequest(
    val username: String,
    val phone: String,
    val smsCode: String
)
