/*
 * Dispatches a two-argument invoke on a fixed variant, handing the captured list and position plus
 * the call's arguments to DescTableKt.invokeMyTable for variant 0 or to
 * CaseCenterKt.caseCenterContentAction otherwise.
 */
package com.selvalin.components.detail;

import com.selvalin.pages.CaseCenterKt;

import i1.o_2;

import java.util.List;

import zd.p_2;

public final class DetailListBiFunction implements p_2 {
    public final int variant;
    public final List items;
    public final int position;

    public DetailListBiFunction(List items, int position, int variant) {
        this.variant = variant;
        this.items = items;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        // Both arguments are cast before the switch, so bad argument types fail the same way in
        // either branch.
        o_2 composer = (o_2) o;
        int intValue = (Integer) o1;
        switch (variant) {
            case 0:
                return DescTableKt.invokeMyTable(items, position, composer, intValue);
            default:
                return CaseCenterKt.caseCenterContentAction(items, position, composer, intValue);
        }
    }
}
