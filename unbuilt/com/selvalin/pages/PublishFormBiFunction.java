/*
 * Dispatches a two-argument invoke on a fixed variant. It forwards two captured suppliers, a
 * function, a PublishViewModel and two ints, followed by the call's arguments, to one of three
 * screen functions: ForSaleKt.showPublishScreenBase for 0, PublishKt.publishScreenBaseRecompose
 * for 1, and PublishKt.multiStepFormRecompose for any other value. Each target receives the
 * captured values in constructor order.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.PublishViewModel;

import zd.a_2;
import zd.l_2;
import zd.p_2;

public final class PublishFormBiFunction implements p_2 {
    public final int variant;
    public final a_2 supplier;
    public final a_2 otherSupplier;
    public final l_2 function;
    public final PublishViewModel model;
    /**
     * first and second are forwarded as given, ahead of the composer and the call's int, so
     * swapping them at construction swaps them in every target.
     */
    public final int first;
    public final int second;

    public PublishFormBiFunction(a_2 supplier, a_2 otherSupplier, l_2 function, PublishViewModel model, int first, int second, int variant) {
        this.variant = variant;
        this.supplier = supplier;
        this.otherSupplier = otherSupplier;
        this.function = function;
        this.model = model;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    i1.o_2 composer = (i1.o_2) o;
                    int intValue = (Integer) o1;
                    return ForSaleKt.showPublishScreenBase(supplier, otherSupplier, function, model, first, second, composer, intValue);
                }
            case 1:
                {
                    i1.o_2 composer = (i1.o_2) o;
                    int intValue = (Integer) o1;
                    return PublishKt.publishScreenBaseRecompose(supplier, otherSupplier, function, model, first, second, composer, intValue);
                }
            default:
                {
                    i1.o_2 composer = (i1.o_2) o;
                    int intValue = (Integer) o1;
                    return PublishKt.multiStepFormRecompose(supplier, otherSupplier, function, model, first, second, composer, intValue);
                }
        }
    }
}
