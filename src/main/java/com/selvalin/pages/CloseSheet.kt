/*
 * Hides the filter sheet by setting the view model's show-sheet flag to false.
 */
package com.selvalin.pages

import com.selvalin.viewModel.FilterViewModel

private fun closeSheet(viewModel: FilterViewModel) {
    viewModel.updateShowSheet(false)
}
