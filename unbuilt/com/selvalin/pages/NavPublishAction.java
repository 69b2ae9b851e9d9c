/*
 * Implements the two-argument p_2 call by forwarding a captured NavController, PublishViewModel
 * and two ints, then its own o_2 and unboxed Integer, to a screen-content function. Kind 0 reaches
 * forSaleScreenContent and any other value reaches publishScreenContent.
 */
package com.selvalin.pages;

import androidx.navigation.NavController;

import com.selvalin.viewModel.PublishViewModel;

import i1.o_2;

import zd.p_2;

public final class NavPublishAction implements p_2 {
    /** Selects which lambda body {@link #invoke(Object, Object)} runs. */
    public final int kind;
    public final NavController navController;
    public final PublishViewModel viewModel;
    public final int firstValue;
    public final int secondValue;

    public NavPublishAction(NavController navController, PublishViewModel publishViewModel, int i, int i2, int i3) {
        // kind is the last constructor parameter, so new NavPublishAction(nc, vm, 3, 7, 0) stores
        // firstValue 3 and secondValue 7 and selects the for-sale branch.
        this.kind = i3;
        this.navController = navController;
        this.viewModel = publishViewModel;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ForSaleKt.forSaleScreenContent(this.navController, this.viewModel, this.firstValue, this.secondValue, (o_2) obj, ((Integer) obj2).intValue());
            default:
                return PublishKt.publishScreenContent(this.navController, this.viewModel, this.firstValue, this.secondValue, (o_2) obj, ((Integer) obj2).intValue());
        }
    }
}
