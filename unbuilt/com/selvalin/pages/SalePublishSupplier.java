/*
 * Runs a zero-argument invoke that passes the captured supplier and s1_2 value to
 * ForSaleKt.onCancelClicked for variant 0 or PublishKt.dismissAndInvoke for any other value,
 * without calling the supplier itself.
 */
package com.selvalin.pages;

import i1.s1_2;

import zd.a_2;

public final class SalePublishSupplier implements a_2 {
    public final int variant;
    public final a_2 supplier;
    public final s1_2 state;

    public SalePublishSupplier(a_2 supplier, s1_2 state, int variant) {
        this.variant = variant;
        this.supplier = supplier;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ForSaleKt.onCancelClicked(supplier, state);
            default:
                return PublishKt.dismissAndInvoke(supplier, state);
        }
    }
}
