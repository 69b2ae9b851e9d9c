/*
 * Holds one key string, which has no default and cannot be null.
 */
package com.selvalin.api

data class LoginCodeRes(
    val key: String,
) {

}
