/*
 * Runs a zero-argument invoke by dispatching on a fixed variant with the captured target and
 * index. Variants 0 to 2 call functions in DescContentKt, OrderTabsKt and HelpKt, and any other
 * value calls d with the index on a field chain of the target.
 */
package com.selvalin.components.detail;

import com.selvalin.pages.HelpKt;

import w0.b0_2;

import zd.a_2;
import zd.l_2;

public final class DetailSupplier implements a_2 {
    public final int variant;
    /**
     * Held as Object because its type depends on the variant: l_2 for variants 0 to 2, and b0_2
     * otherwise.
     */
    public final Object target;
    public final int index;

    public DetailSupplier(Object target, int index, int variant) {
        this.variant = variant;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    l_2 target = (l_2) this.target;
                    return DescContentKt.invokeClick(index, target);
                }
            case 1:
                {
                    l_2 target = (l_2) this.target;
                    return OrderTabsKt.invokeTabClick(index, target);
                }
            case 2:
                {
                    l_2 target = (l_2) this.target;
                    return HelpKt.invokeNavigate(index, target);
                }
            default:
                return ((b0_2) this.target).f.b.d(index);
        }
    }
}
