/*
 * Dispatches a two-argument invoke on a fixed variant, giving the captured s1_2 value and the
 * call's arguments to ForSaleKt.showCloseButton for 0, LoginKt.bottomSheetContent for 1, or
 * PublishKt.publishDialogContent for any other value.
 */
package com.selvalin.pages;

import i1.s1_2;

import zd.p_2;

public final class SaleLoginPublishBiFunction implements p_2 {
    public final int variant;
    public final s1_2 state;

    public SaleLoginPublishBiFunction(s1_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        // Casts run before dispatch, identically for every variant.
        i1.o_2 composer = (i1.o_2) o;
        int intValue = (Integer) o1;
        switch (variant) {
            case 0:
                return ForSaleKt.showCloseButton(state, composer, intValue);
            case 1:
                return LoginKt.bottomSheetContent(state, composer, intValue);
            default:
                return PublishKt.publishDialogContent(state, composer, intValue);
        }
    }
}
