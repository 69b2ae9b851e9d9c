/*
 * A callable that closes the expanded quote by clearing the view model's expandedQuoted flag.
 */
package com.selvalin.pages

import com.selvalin.viewModel.MsgViewModel

class ExpandedQuotedCloseLambda(
    private val viewModel: MsgViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.expandedQuoted = false
    }
}
