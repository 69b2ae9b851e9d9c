/*
 * Dispatches a two-argument invoke on a fixed variant, passing the captured supplier and s1_2
 * value with the call's arguments to ForSaleKt.showSubmitButton for variant 0 or
 * PublishKt.publishConfirmDialog otherwise. The supplier is handed on, not called here.
 */
package com.selvalin.pages;

import i1.s1_2;

import zd.a_2;
import zd.p_2;

public final class SaleOrPublishBiFunction implements p_2 {
    public final int variant;
    public final a_2 supplier;
    public final s1_2 state;

    public SaleOrPublishBiFunction(a_2 supplier, s1_2 state, int variant) {
        this.variant = variant;
        this.supplier = supplier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        i1.o_2 composer = (i1.o_2) o;
        int intValue = (Integer) o1;
        switch (variant) {
            case 0:
                return ForSaleKt.showSubmitButton(supplier, state, composer, intValue);
            default:
                return PublishKt.publishConfirmDialog(supplier, state, composer, intValue);
        }
    }
}
