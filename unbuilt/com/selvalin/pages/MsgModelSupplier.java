/*
 * Runs a zero-argument invoke that hands the captured MsgViewModel to one of four ConversationKt
 * functions picked by a fixed variant. Variants 0, 1 and 2 map to forwardChatScreenModelClick,
 * forwardChatScreenModelLambda and forwardChatScreenModelLambda5, and any other value maps to
 * forwardChatScreenModelTap.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.MsgViewModel;

import zd.a_2;

public final class MsgModelSupplier implements a_2 {
    public final int variant;
    public final MsgViewModel model;

    public MsgModelSupplier(MsgViewModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ConversationKt.forwardChatScreenModelClick(model);
            case 1:
                return ConversationKt.forwardChatScreenModelLambda(model);
            case 2:
                return ConversationKt.forwardChatScreenModelLambda5(model);
            default:
                return ConversationKt.forwardChatScreenModelTap(model);
        }
    }
}
