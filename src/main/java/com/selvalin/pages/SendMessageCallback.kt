/*
 * A send callback whose attach, success and error handlers are all empty, so send outcomes and
 * error codes are ignored.
 */
package com.selvalin.pages

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class SendMessageCallback : IRongCallback.ISendMessageCallback {
    override fun onAttached(msg: Message) {}
    override fun onSuccess(msg: Message) {}
    override fun onError(msg: Message, errorCode: RongIMClient.ErrorCode) {}
}
