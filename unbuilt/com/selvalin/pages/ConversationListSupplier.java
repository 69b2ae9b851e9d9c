/*
 * Runs a zero-argument invoke that passes the captured ConversationListViewModel to
 * MsgKt.refreshList when the variant is 0 and to MsgKt.reconnect for any other value.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.ConversationListViewModel;

import zd.a_2;

public final class ConversationListSupplier implements a_2 {
    public final int variant;
    public final ConversationListViewModel model;

    public ConversationListSupplier(ConversationListViewModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return MsgKt.refreshList(model);
            default:
                return MsgKt.reconnect(model);
        }
    }
}
