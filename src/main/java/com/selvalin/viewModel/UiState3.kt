/*
 * Holds the UI state for a report request: the response, a loading flag and an error text.
 */
package com.selvalin.viewModel

import com.selvalin.components.BaseApiRes

data class UiState3(
    val  data: BaseApiRes<ReportReleasedRes> = BaseApiRes(),
    val loading: Boolean = false,
    val error: String? = null,
) {

}
