/*
 * Dispatches a three-argument invoke on a fixed variant, forwarding the captured position with the
 * call's scope, composer and int to one of four functions. Variants 0 and 1 reach tab-row
 * functions in DescContentKt and OrderTabsKt. Variant 2 reaches MyKt.renderBadgeCount, and any
 * other value reaches MyKt.renderBadgedContent.
 */
package com.selvalin.components.detail;

import com.selvalin.lambdas.z1_2;

import com.selvalin.pages.MyKt;

import e1.m6_2;

import i1.o_2;

import zd.q_2;

public final class DetailTriFunction implements q_2 {
    public final int variant;
    public final int position;

    public DetailTriFunction(int position, int variant) {
        this.variant = variant;
        this.position = position;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The scope cast differs per branch: m6_2 for variants 0 and 1, z1_2 for 2, and c0.o_2
        // otherwise. The variant must therefore match the scope object the caller passes.
        switch (variant) {
            case 0:
                {
                    m6_2 tabRowScope = (m6_2) scope;
                    o_2 composer1 = (o_2) composer;
                    int intValue = (Integer) changed;
                    return DescContentKt.renderTabHeader(position, tabRowScope, composer1, intValue);
                }
            case 1:
                {
                    m6_2 tabRowScope = (m6_2) scope;
                    o_2 composer1 = (o_2) composer;
                    int intValue = (Integer) changed;
                    return OrderTabsKt.secondaryTabRowContent(position, tabRowScope, composer1, intValue);
                }
            case 2:
                {
                    z1_2 layoutScope = (z1_2) scope;
                    o_2 composer1 = (o_2) composer;
                    int intValue = (Integer) changed;
                    return MyKt.renderBadgeCount(position, layoutScope, composer1, intValue);
                }
            default:
                {
                    // Written fully qualified because the simple name o_2 already refers to the
                    // imported i1.o_2 used for the composer.
                    c0.o_2 columnScope = (c0.o_2) scope;
                    o_2 composer1 = (o_2) composer;
                    int intValue = (Integer) changed;
                    return MyKt.renderBadgedContent(position, columnScope, composer1, intValue);
                }
        }
    }
}
