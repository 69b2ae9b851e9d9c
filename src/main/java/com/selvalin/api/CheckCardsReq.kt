/*
 * Request pairing a file name with a card side; both are required.
 */
package com.selvalin.api

data class CheckCardsReq(
    val fileName: String,
    val type: CardType,
)
