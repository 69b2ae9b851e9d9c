/*
 * Runs a zero-argument invoke that passes the two captured s1_2 values, always left then right, to
 * ConversationKt.forwardChatScreenPair for variant 0, LoginKt.resetDialogState for 1, or
 * PublishKt.updateStepAfterValidation for any other value.
 */
package com.selvalin.pages;

import i1.s1_2;

import zd.a_2;

public final class ConversationPairSupplier implements a_2 {
    public final int variant;
    public final s1_2 leftState;
    public final s1_2 rightState;

    public ConversationPairSupplier(s1_2 leftState, s1_2 rightState, int variant) {
        this.variant = variant;
        this.leftState = leftState;
        this.rightState = rightState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ConversationKt.forwardChatScreenPair(leftState, rightState);
            case 1:
                return LoginKt.resetDialogState(leftState, rightState);
            default:
                return PublishKt.updateStepAfterValidation(leftState, rightState);
        }
    }
}
