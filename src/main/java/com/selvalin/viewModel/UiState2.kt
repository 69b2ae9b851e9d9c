/*
 * Holds the UI state for a goods order request: the response, a loading flag and an error text.
 */
package com.selvalin.viewModel

import com.selvalin.components.BaseApiRes

data class UiState2(
    val data: BaseApiRes<GoodsOrderData> = BaseApiRes(),
    val loading: Boolean = false,
    val error: String? = null,
) {

}
