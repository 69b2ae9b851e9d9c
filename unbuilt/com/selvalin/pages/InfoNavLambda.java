/*
 * Turns a two-argument invoke, taking a composer and a changed mask, into one of two page
 * renderers. Both renderers get the same captured navigation controller, view model and two ints.
 * Kind 0 selects MyKt.renderMy and any other kind ZhuxiaoCodeKt.renderPage.
 */
package com.selvalin.pages;

import androidx.navigation.NavController;

import com.selvalin.viewModel.InfoViewModel;

public final class InfoNavLambda implements zd.p_2 {

    public final int kind;

    public final NavController navController;

    public final InfoViewModel viewModel;

    public final int first;

    public final int second;

    public InfoNavLambda(NavController navController, InfoViewModel infoViewModel, int first, int second, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.viewModel = infoViewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i1.o_2 composer = (i1.o_2) composerArg;
        // Unboxed before the branch, so a null or non-Integer second argument fails whichever kind
        // is set.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                return MyKt.renderMy(this.navController, this.viewModel, this.first, this.second, composer, intValue);
            default:
                return ZhuxiaoCodeKt.renderPage(this.navController, this.viewModel, this.first, this.second, composer, intValue);
        }
    }
}
