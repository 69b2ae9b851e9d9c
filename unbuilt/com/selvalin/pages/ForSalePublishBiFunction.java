/*
 * Dispatches a two-argument invoke on a fixed variant. It forwards the captured resource id,
 * label, two flags, supplier and count, plus the call's arguments, to ForSaleKt.showStepItem for
 * variant 0 or PublishKt.stepItemRecompose otherwise. Both targets take the same argument list in
 * the same order.
 */
package com.selvalin.pages;

import zd.a_2;
import zd.p_2;

public final class ForSalePublishBiFunction implements p_2 {
    public final int variant;
    public final int resId;
    public final String label;
    public final boolean showIcon;
    public final boolean enabled;
    /**
     * Passed on without being invoked here; whether and when it runs is up to the target.
     */
    public final a_2 supplier;
    public final int count;

    public ForSalePublishBiFunction(int resId, String label, boolean showIcon, boolean enabled, a_2 supplier, int count, int variant) {
        this.variant = variant;
        this.resId = resId;
        this.label = label;
        this.showIcon = showIcon;
        this.enabled = enabled;
        this.supplier = supplier;
        this.count = count;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    i1.o_2 composer = (i1.o_2) o;
                    int intValue = (Integer) o1;
                    return ForSaleKt.showStepItem(resId, label, showIcon, enabled, supplier, count, composer, intValue);
                }
            default:
                {
                    i1.o_2 composer = (i1.o_2) o;
                    int intValue = (Integer) o1;
                    return PublishKt.stepItemRecompose(resId, label, showIcon, enabled, supplier, count, composer, intValue);
                }
        }
    }
}
