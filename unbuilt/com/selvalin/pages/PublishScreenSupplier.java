/*
 * Runs a zero-argument invoke that passes the captured z3_2 and s1_2 values to the static
 * onUserInfoLoaded of one of two nested classes: the ForSaleKt one for variant 0 and the PublishKt
 * one for any other value.
 */
package com.selvalin.pages;

import i1.s1_2;
import i1.z3_2;

import zd.a_2;

public final class PublishScreenSupplier implements a_2 {
    public final int variant;
    public final z3_2 state;
    public final s1_2 otherState;

    public PublishScreenSupplier(z3_2 state, s1_2 otherState, int variant) {
        this.variant = variant;
        this.state = state;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ForSaleKt$PublishScreenBaseForSale$1$1.onUserInfoLoaded(state, otherState);
            default:
                return PublishKt$PublishScreenBase$1$1.onUserInfoLoaded(state, otherState);
        }
    }
}
