/*
 * Binds a nav controller to one of thirty destination-content functions, chosen by a fixed index,
 * and runs it when invoked with four arguments. invoke casts the first three arguments, unboxes
 * the fourth and passes them unchanged, together with the stored controller, to the selected
 * function. It returns that function's result. Every case shares the same argument list, so cases
 * differ only in which function they name.
 */
package com.selvalin;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import i1.o_2;

import t.d_2;

import zd.r_2;

// Renders the navigation destination selected by routeIndex.
public final class NavEntryContent implements r_2 {
    /**
     * The same controller instance goes to whichever destination function is selected.
     */
    public final NavHostController navController;
    /**
     * Fixed at construction and never range-checked; invoke maps it onto a destination function.
     */
    public final int routeIndex;

    /**
     * The parameters arrive as controller then index, while the fields are assigned the other way
     * round. Both are final and set once, so the order of assignment has no effect.
     */
    public NavEntryContent(NavHostController navHostController, int index) {
        this.routeIndex = index;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        int index = this.routeIndex;
        // All four conversions happen before the switch, so an argument of the wrong type throws
        // ClassCastException whatever index is stored.
        d_2 scope = (d_2) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        o_2 composer = (o_2) composerArg;
        // A null fourth argument throws NullPointerException here, before any destination code
        // runs.
        int intValue = ((Integer) changedArg).intValue();
        // Indices 0 through 28 each select the destinationContent function with the same number.
        // For example, index 12 calls destinationContent12 with the controller, the scope, the
        // back-stack entry, the third argument and the unboxed int.
        switch (index) {
            case 0:
                return MainActivityKt.destinationContent0(this.navController, scope, navBackStackEntry, composer, intValue);
            case 1:
                return MainActivityKt.destinationContent1(this.navController, scope, navBackStackEntry, composer, intValue);
            case 2:
                return MainActivityKt.destinationContent2(this.navController, scope, navBackStackEntry, composer, intValue);
            case 3:
                return MainActivityKt.destinationContent3(this.navController, scope, navBackStackEntry, composer, intValue);
            case 4:
                return MainActivityKt.destinationContent4(this.navController, scope, navBackStackEntry, composer, intValue);
            case 5:
                return MainActivityKt.destinationContent5(this.navController, scope, navBackStackEntry, composer, intValue);
            case 6:
                return MainActivityKt.destinationContent6(this.navController, scope, navBackStackEntry, composer, intValue);
            case 7:
                return MainActivityKt.destinationContent7(this.navController, scope, navBackStackEntry, composer, intValue);
            case 8:
                return MainActivityKt.destinationContent8(this.navController, scope, navBackStackEntry, composer, intValue);
            case 9:
                return MainActivityKt.destinationContent9(this.navController, scope, navBackStackEntry, composer, intValue);
            case 10:
                return MainActivityKt.destinationContent10(this.navController, scope, navBackStackEntry, composer, intValue);
            case 11:
                return MainActivityKt.destinationContent11(this.navController, scope, navBackStackEntry, composer, intValue);
            case 12:
                return MainActivityKt.destinationContent12(this.navController, scope, navBackStackEntry, composer, intValue);
            case 13:
                return MainActivityKt.destinationContent13(this.navController, scope, navBackStackEntry, composer, intValue);
            case 14:
                return MainActivityKt.destinationContent14(this.navController, scope, navBackStackEntry, composer, intValue);
            case 15:
                return MainActivityKt.destinationContent15(this.navController, scope, navBackStackEntry, composer, intValue);
            case 16:
                return MainActivityKt.destinationContent16(this.navController, scope, navBackStackEntry, composer, intValue);
            case 17:
                return MainActivityKt.destinationContent17(this.navController, scope, navBackStackEntry, composer, intValue);
            case 18:
                return MainActivityKt.destinationContent18(this.navController, scope, navBackStackEntry, composer, intValue);
            case 19:
                return MainActivityKt.destinationContent19(this.navController, scope, navBackStackEntry, composer, intValue);
            case 20:
                return MainActivityKt.destinationContent20(this.navController, scope, navBackStackEntry, composer, intValue);
            case 21:
                return MainActivityKt.destinationContent21(this.navController, scope, navBackStackEntry, composer, intValue);
            case 22:
                return MainActivityKt.destinationContent22(this.navController, scope, navBackStackEntry, composer, intValue);
            case 23:
                return MainActivityKt.destinationContent23(this.navController, scope, navBackStackEntry, composer, intValue);
            case 24:
                return MainActivityKt.destinationContent24(this.navController, scope, navBackStackEntry, composer, intValue);
            case 25:
                return MainActivityKt.destinationContent25(this.navController, scope, navBackStackEntry, composer, intValue);
            case 26:
                return MainActivityKt.destinationContent26(this.navController, scope, navBackStackEntry, composer, intValue);
            case 27:
                return MainActivityKt.destinationContent27(this.navController, scope, navBackStackEntry, composer, intValue);
            case 28:
                return MainActivityKt.destinationContent28(this.navController, scope, navBackStackEntry, composer, intValue);
            // Catches 29 and every unlisted value, including negatives and anything above 29, so
            // an out-of-range index renders destinationContent29 rather than failing. A case added
            // for a further index takes that value away from this branch.
            default:
                return MainActivityKt.destinationContent29(this.navController, scope, navBackStackEntry, composer, intValue);
        }
    }
}
