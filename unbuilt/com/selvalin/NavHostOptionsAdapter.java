/*
 * Binds a nav controller and an index. On invoke it passes the controller and the builder argument
 * to one of three options functions or to the graph builder.
 */
package com.selvalin;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptionsBuilder;

import zd.l_2;

// Applies the navigation options or graph builder selected by routeIndex.
public final class NavHostOptionsAdapter implements l_2 {
    public final NavHostController navController;
    public final int routeIndex;

    public NavHostOptionsAdapter(NavHostController navHostController, int index) {
        this.routeIndex = index;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object builder) {
        int index = this.routeIndex;
        // Index 2 needs a NavGraphBuilder, while 0, 1 and all other values need a
        // NavOptionsBuilder. Any value other than 0, 1 or 2, negatives included, goes to
        // applyNavOptions3.
        if (index == 0) {
            return MainActivityKt.applyNavOptions0(this.navController, (NavOptionsBuilder) builder);
        } else if (index == 1) {
            return MainActivityKt.applyNavOptions1(this.navController, (NavOptionsBuilder) builder);
        } else if (index == 2) {
            return MainActivityKt.buildNavGraph(this.navController, (NavGraphBuilder) builder);
        } else {
            return MainActivityKt.applyNavOptions3(this.navController, (NavOptionsBuilder) builder);
        }
    }
}
