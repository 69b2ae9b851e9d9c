/*
 * Runs a zero-argument invoke that hands the captured d.h_2 holder to one of three targets chosen
 * by a fixed variant: launchImagePicker for 0, chatScreenEffect for 1, and
 * forwardChatScreenLambdaH for any other value.
 */
package com.selvalin.pages;

import zd.a_2;

public final class ConversationHolderSupplier implements a_2 {
    public final int variant;
    public final d.h_2 holder;

    public ConversationHolderSupplier(d.h_2 holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return AuthenticationKt.launchImagePicker(holder);
            case 1:
                return ConversationKt.chatScreenEffect(holder);
            default:
                return ConversationKt.forwardChatScreenLambdaH(holder);
        }
    }
}
