/*
 * Dispatches a two-argument invoke on a fixed variant, passing the captured function and the
 * call's arguments to MyKt.renderOrderMenu for 0, PublishKt.publishTipsItem for 1, or
 * PublishKt.shoppingTipsItem for any other value.
 */
package com.selvalin.pages;

import i1.o_2;

import zd.p_2;

public final class MyPageBiFunction implements p_2 {
    public final int variant;
    public final zd.l_2 function;

    public MyPageBiFunction(zd.l_2 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        // Casts run before the switch, identically for every variant.
        o_2 composer = (o_2) o;
        int intValue = (Integer) o1;
        switch (variant) {
            case 0:
                return MyKt.renderOrderMenu(function, composer, intValue);
            case 1:
                return PublishKt.publishTipsItem(function, composer, intValue);
            default:
                return PublishKt.shoppingTipsItem(function, composer, intValue);
        }
    }
}
