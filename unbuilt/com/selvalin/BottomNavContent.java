/*
 * Holds a destination and an item, and on invoke passes both, with the two invoke arguments, to
 * one of two item-content functions chosen by kind.
 */
package com.selvalin;

import androidx.navigation.NavDestination;

import i1.o_2;

import zd.p_2;

// Renders one part of a bottom navigation item, selected by kind.
public final class BottomNavContent implements p_2 {
    public final NavDestination destination;
    /**
     * Only 0 is tested. Every other value, negatives included, selects bottomNavItemContent1.
     */
    public final int kind;
    public final BottomNavItem item;

    public BottomNavContent(NavDestination navDestination, BottomNavItem bottomNavItem, int kind) {
        this.kind = kind;
        this.destination = navDestination;
        this.item = bottomNavItem;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        if (kind == 0) {
            // The second argument is unboxed from Integer, so null or another type throws before
            // any content runs.
            return MainActivityKt.bottomNavItemContent0(this.destination, this.item, (o_2) composerArg, ((Integer) changedArg).intValue());
        }
        return MainActivityKt.bottomNavItemContent1(this.destination, this.item, (o_2) composerArg, ((Integer) changedArg).intValue());
    }
}
