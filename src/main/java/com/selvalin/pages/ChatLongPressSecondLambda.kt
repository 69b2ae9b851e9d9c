package com.selvalin.pages

import com.selvalin.viewModel.MsgViewModel
import io.rong.imlib.model.Message

class ChatLongPressSecondLambda(
    private val viewModel: MsgViewModel,
    private val msg: Message
) : Function0<Unit> {
    /**
     * Same as the first long-press lambda: logs, then forwards the message.
     */
    override fun invoke() {
        println("长按")
        viewModel.onLongClickFn(msg)
    }
}
