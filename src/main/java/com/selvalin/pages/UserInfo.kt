/*
 * Holds the nullable idcardFront and idcardBack strings as one data-class value.
 */
package com.selvalin.pages

data class UserInfo(
    val idcardFront: String?,
    val idcardBack: String?,
)
