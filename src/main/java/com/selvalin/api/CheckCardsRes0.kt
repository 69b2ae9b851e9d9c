/*
 * Couples a BaseRes carrying CheckCardsRes with a required url string.
 */
package com.selvalin.api

import com.selvalin.components.BaseRes

data class CheckCardsRes0(
    val res: BaseRes<CheckCardsRes>,
    val url: String,
)
