/*
 * Implements the no-argument a_2 call by handing the stored Context and NavController to a
 * navigation function: kind 0 runs ForSaleKt.forSaleNavigate and every other value runs
 * PublishKt.publishNavigate.
 */
package com.selvalin.pages;

import android.content.Context;

import androidx.navigation.NavController;

import zd.a_2;

public final class ContextNavAction implements a_2 {
    /** Selects which lambda body {@link #invoke()} runs. */
    public final int kind;
    public final Context context;
    public final NavController navController;

    public ContextNavAction(Context context, NavController navController, int i) {
        this.kind = i;
        this.context = context;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Only 0 is tested, so kinds 1 and -1 both reach publishNavigate.
        switch (this.kind) {
            case 0:
                return ForSaleKt.forSaleNavigate(this.context, this.navController);
            default:
                return PublishKt.publishNavigate(this.context, this.navController);
        }
    }
}
