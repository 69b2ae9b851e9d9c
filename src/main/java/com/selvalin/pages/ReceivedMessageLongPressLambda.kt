/*
 * A long-press handler that prints a label, then hands the captured message to the view model's
 * onLongClickFn.
 */
package com.selvalin.pages

import com.selvalin.viewModel.MsgViewModel
import io.rong.imlib.model.Message

class ReceivedMessageLongPressLambda(
    private val viewModel: MsgViewModel,
    private val msg: Message
) : Function0<Unit> {
    override fun invoke() {
        println("长按")
        viewModel.onLongClickFn(msg)
    }
}
