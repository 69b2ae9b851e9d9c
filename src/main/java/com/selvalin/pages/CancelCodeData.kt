/*
 * Holds the key string for a cancel code request.
 */
package com.selvalin.pages

data class CancelCodeData(
    val key:String
){}
