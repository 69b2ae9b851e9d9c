/*
 * Keeps a nav controller and an index. On invoke it casts its four arguments and forwards them,
 * with the controller, to one of four action-destination content functions.
 */
package com.selvalin;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import i1.o_2;

import t.d_2;

import zd.r_2;

// Renders one of four further navigation destinations, selected by routeIndex.
public final class NavEntryAction implements r_2 {
    public final NavHostController navController;
    public final int routeIndex;

    public NavEntryAction(NavHostController navHostController, int index) {
        this.routeIndex = index;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        int index = this.routeIndex;
        d_2 scope = (d_2) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        o_2 composer = (o_2) composerArg;
        // Unboxing the fourth argument throws if it is null or not an Integer, before any content
        // function runs.
        int intValue = ((Integer) changedArg).intValue();
        if (index == 0) {
            return MainActivityKt.actionDestinationContent0(this.navController, scope, navBackStackEntry, composer, intValue);
        }
        if (index == 1) {
            return MainActivityKt.actionDestinationContent1(this.navController, scope, navBackStackEntry, composer, intValue);
        }
        // This test comes before the test for 2. So 3, larger values and negatives all reach
        // actionDestinationContent3, and only exactly 2 falls through to
        // actionDestinationContent2.
        if (index != 2) {
            return MainActivityKt.actionDestinationContent3(this.navController, scope, navBackStackEntry, composer, intValue);
        }
        return MainActivityKt.actionDestinationContent2(this.navController, scope, navBackStackEntry, composer, intValue);
    }
}
