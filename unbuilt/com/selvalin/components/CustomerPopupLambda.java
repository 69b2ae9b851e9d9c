/*
 * Wraps a Function1 callback and an s1_2 state in a no-argument Function0 that hands both to
 * CustomerPopupKt. Kind 0 calls dismissLoginSheet, and every other kind calls
 * dismissSheetFromButton.
 */
package com.selvalin.components;

import i1.s1_2;

import zd.Function0;
import zd.Function1;

public final class CustomerPopupLambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final s1_2 state;

    public CustomerPopupLambda(Function1 callback, s1_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    /**
     * No argument is taken at call time, so everything the callee needs must already be in the
     * stored callback and state.
     */
    @Override // zd.Function0
    public final Object invoke() {
        int kind = this.kind;
        s1_2 state = this.state;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                return CustomerPopupKt.dismissLoginSheet(callback, state);
            default:
                return CustomerPopupKt.dismissSheetFromButton(callback, state);
        }
    }
}
