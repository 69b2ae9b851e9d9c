/*
 * Routes a two-argument p_2 call to one of fifteen static functions chosen by an integer fixed at
 * construction, so one class can stand in for many separate function objects. Cases 0 to 12 treat
 * the arguments as an o_2 and an Integer, case 13 treats them as two Strings, and the default
 * treats them as an Integer and a Message.
 */
package com.selvalin.pages;

import i1.o_2;

import io.rong.imlib.model.Message;

import zd.p_2;

public final class ComposableLambdaDispatcher implements p_2 {
    /** Selects which lambda body {@link #invoke(Object, Object)} runs. */
    public final int kind;

    public ComposableLambdaDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 13, negative values included, falls through to the default branch
        // instead of failing, so an unexpected kind runs onMessageAt.
        switch (this.kind) {
            case 0:
                // The casts are checked only at run time: arguments of another type for the chosen
                // kind throw ClassCastException, while a null obj2 passes the Integer cast
                // unchanged.
                return ComposableSingletons$LoginKt.titleContent((o_2) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$LoginKt.textContent((o_2) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$LoginKt.iconContent((o_2) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$PublishKt.titleContent((o_2) obj, (Integer) obj2);
            case 4:
                return ComposableSingletons$PublishKt.iconContent((o_2) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$RecycleMsgServiceKt.content((o_2) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$SellKt.content((o_2) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$VerifyKt.titleContent((o_2) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$VerifyKt.textContent((o_2) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$VerifyKt.iconContent((o_2) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$VerifyKt.buttonContent((o_2) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$VerifyKt.labelContent((o_2) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$ZhuxiaoCodeKt.content((o_2) obj, (Integer) obj2);
            case 13:
                return ConversationKt.onTextPair((String) obj, (String) obj2);
            default:
                return ConversationKt.onMessageAt((Integer) obj, (Message) obj2);
        }
    }
}
