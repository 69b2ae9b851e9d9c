/*
 * Forwards a two-argument invoke to one of two OrderTabsKt functions chosen by a variant fixed at
 * construction. It passes the captured callback and three ints, followed by the call's own
 * arguments. Variant 0 reaches orderTabsContent2Action, and every other value reaches
 * orderTabsContentAction.
 */
package com.selvalin.components.detail;

import i1.o_2;

import zd.l_2;
import zd.p_2;

public final class DetailArgsBiFunction implements p_2 {
    public final int variant;
    public final l_2 callback;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    public DetailArgsBiFunction(l_2 callback, int firstValue, int secondValue, int thirdValue, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    o_2 composer = (o_2) o;
                    // A null second argument fails on unboxing, and a non-Integer one fails with
                    // ClassCastException, before either target runs.
                    int intValue = (Integer) o1;
                    return OrderTabsKt.orderTabsContent2Action(callback, firstValue, secondValue, thirdValue, composer, intValue);
                }
            default:
                {
                    o_2 composer = (o_2) o;
                    int intValue = (Integer) o1;
                    return OrderTabsKt.orderTabsContentAction(callback, firstValue, secondValue, thirdValue, composer, intValue);
                }
        }
    }
}
