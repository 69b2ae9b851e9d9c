/*
 * Dispatches a two-argument invoke on a fixed variant. It passes the captured system message,
 * message direction, MsgViewModel and position, followed by the call's arguments, to
 * ConversationKt.showSystemMessageItem for variant 0 or ConversationKt.showSystemMessage
 * otherwise. Both targets take the same argument list in the same order.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.MsgViewModel;

import i1.o_2;

import zd.p_2;

public final class ConversationMessageBiFunction implements p_2 {
    public final int variant;
    public final com.selvalin.components.msgComp.SystemFirstMessage message;
    public final io.rong.imlib.model.Message.MessageDirection direction;
    public final MsgViewModel model;
    public final int position;

    public ConversationMessageBiFunction(com.selvalin.components.msgComp.SystemFirstMessage message, io.rong.imlib.model.Message.MessageDirection direction, MsgViewModel model, int position, int variant) {
        this.variant = variant;
        this.message = message;
        this.direction = direction;
        this.model = model;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    o_2 composer = (o_2) o;
                    // The composer and int are cast inside each branch, and a null int argument
                    // fails on unboxing before the target is called.
                    int intValue = (Integer) o1;
                    return ConversationKt.showSystemMessageItem(message, direction, model, position, composer, intValue);
                }
            default:
                {
                    o_2 composer = (o_2) o;
                    int intValue = (Integer) o1;
                    return ConversationKt.showSystemMessage(message, direction, model, position, composer, intValue);
                }
        }
    }
}
