/*
 * Serves two three-argument callbacks through one class. Each constructor fixes kind and fills
 * four shared Object slots, and invoke casts the slots back to the types its branch expects. Kind
 * 0 builds an input decoration box from three captured pieces plus the incoming argument. Kind 1
 * renders the filter panel from a view model, a state, a coroutine scope and list state.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.FilterViewModel;

import g3.b_2;

import i1.z3_2;

import kotlinx.coroutines.CoroutineScope;

public final class FilterConversationLambda implements zd.q_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Always yields kind 1, the filter-panel branch.
     */
    public FilterConversationLambda(FilterViewModel viewModel, i1.s1_2 state, CoroutineScope coroutineScope, e0.k0_2 listState) {
        this.kind = 1;
        this.first = viewModel;
        this.second = state;
        this.third = coroutineScope;
        this.fourth = listState;
    }

    @Override
    public final Object invoke(Object arg, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return ConversationKt.inputDecorationBox((zd.p_2) this.first, (l3.l0_2) this.third, (zd.p_2) this.second, (b_2) this.fourth, (zd.p_2) arg, (i1.o_2) composer,
                        (Integer) changed);
            default:
                return FilterKt.filterPanelContent((FilterViewModel) this.first, (z3_2) this.second, (CoroutineScope) this.third, (e0.k0_2) this.fourth, (c0.w_2) arg,
                        (i1.o_2) composer, (Integer) changed);
        }
    }

    /**
     * Always yields kind 0. Here value goes to third and trailing to second, and invoke reads them
     * back with the same swap, so inputDecorationBox receives leading, value, trailing, style in
     * constructor order.
     */
    public FilterConversationLambda(zd.p_2 leading, l3.l0_2 value, zd.p_2 trailing, b_2 style) {
        this.kind = 0;
        this.first = leading;
        this.third = value;
        this.second = trailing;
        this.fourth = style;
    }
}
