/*
 * Two-valued enum naming a card side, used as the type in CheckCardsReq.
 */
package com.selvalin.api

enum class CardType {
    FRONT,
    BACK
}
