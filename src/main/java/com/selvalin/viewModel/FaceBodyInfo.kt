/*
 * Immutable record of seven face verification fields, all non-null strings.
 */
package com.selvalin.viewModel

data class FaceBodyInfo(
    val userId: String,
    val nonce: String,
    val sign: String,
    val appId: String,
    val orderNo: String,
    val faceId: String,
    val license: String,
)
