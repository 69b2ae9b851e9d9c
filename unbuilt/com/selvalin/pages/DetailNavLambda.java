/*
 * Turns a one-argument Boolean callback into a call to one of two GoodDetailKt handlers. Each
 * handler receives the navigation controller, detail view model and context captured at
 * construction. Kind 0 picks the navigate-or-toast handler and any other kind the
 * conversation-or-toast one.
 */
package com.selvalin.pages;

import android.content.Context;

import androidx.navigation.NavController;

import com.selvalin.viewModel.DetailViewModel;

public final class DetailNavLambda implements zd.l_2 {

    public final int kind;

    public final NavController navController;

    public final DetailViewModel detailViewModel;

    public final Context context;

    public DetailNavLambda(NavController navController, DetailViewModel detailViewModel, Context context, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.detailViewModel = detailViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The Boolean is unboxed before the branch, so a null value throws NullPointerException
        // for every kind and a non-Boolean throws ClassCastException.
        boolean booleanValue = ((Boolean) value).booleanValue();
        switch (kind) {
            case 0:
                return GoodDetailKt.invokeNavigateOrToast(this.navController, this.detailViewModel, this.context, booleanValue);
            default:
                return GoodDetailKt.invokeConversationOrToast(this.navController, this.detailViewModel, this.context, booleanValue);
        }
    }
}
