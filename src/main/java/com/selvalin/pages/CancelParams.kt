/*
 * Pairs a key with the SMS code it was sent for.
 */
package com.selvalin.pages

data class CancelParams (
    val key:String,
    val smsCode:String
){}
