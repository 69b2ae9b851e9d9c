/*
 * Result holding three required non-null strings: name, idNum and key.
 */
package com.selvalin.api

data class CheckCardsRes(
    val name: String,
    val idNum: String,
    val key: String,
)
