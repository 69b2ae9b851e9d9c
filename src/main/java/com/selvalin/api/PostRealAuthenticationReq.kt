package com.selvalin.api

/**
 * key is the one the front-side checkCards result gave; the id card fields are uploaded URLs.
 */
data class PostRealAuthenticationReq(
    val name: String,
    val idNumber: String,
    val key: String,
    val idcardFront: String,
    val idcardBack: String
)
