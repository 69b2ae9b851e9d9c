package com.selvalin.pages

import com.selvalin.viewModel.MsgViewModel
import io.rong.imlib.model.Message

class SentMessageLongPressLambda(
    private val viewModel: MsgViewModel,
    private val msg: Message
) : Function0<Unit> {
    /**
     * Same as ReceivedMessageLongPressLambda: logs, then forwards the message.
     */
    override fun invoke() {
        println("长按")
        viewModel.onLongClickFn(msg)
    }
}
