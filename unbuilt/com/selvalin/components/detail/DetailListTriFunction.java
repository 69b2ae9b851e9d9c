/*
 * Dispatches a three-argument invoke on a fixed variant, passing the captured list and the call's
 * arguments to DescTableKt.invokeMyTableCard for variant 0 or to
 * GoodPointsKt.invokeGoodPointsFlowRow otherwise.
 */
package com.selvalin.components.detail;

import com.selvalin.lambdas.v0_2;
import com.selvalin.lambdas.w_2;

import i1.o_2;

import java.util.List;

import zd.q_2;

public final class DetailListTriFunction implements q_2 {
    public final int variant;
    public final List items;

    public DetailListTriFunction(List items, int variant) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The first argument's required type depends on the branch: w_2 for variant 0 and v0_2
        // otherwise. A caller must pair the variant with the matching scope object, or the cast
        // throws.
        switch (variant) {
            case 0:
                {
                    w_2 cardScope = (w_2) scope;
                    o_2 composer1 = (o_2) composer;
                    int intValue = (Integer) changed;
                    return DescTableKt.invokeMyTableCard(items, cardScope, composer1, intValue);
                }
            default:
                {
                    v0_2 flowRowScope = (v0_2) scope;
                    o_2 composer1 = (o_2) composer;
                    int intValue = (Integer) changed;
                    return GoodPointsKt.invokeGoodPointsFlowRow(items, flowRowScope, composer1, intValue);
                }
        }
    }
}
