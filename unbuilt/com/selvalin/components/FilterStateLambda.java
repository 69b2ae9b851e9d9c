package com.selvalin.components;

import com.selvalin.pages.FilterKt;
import com.selvalin.viewModel.FilterState;

import i1.Composer;

import zd.Function1;
import zd.Function2;

/**
 * Pairs a FilterState with a Function1 callback and a changed flag word, and on invoke replays
 * them with a Composer and int. Kind 0 goes to FilterBarKt.invokeFilterBar, and any other kind
 * goes to FilterKt.renderQuickFilter.
 */
public final class FilterStateLambda implements Function2 {
    public final int kind;
    public final FilterState filterState;
    public final Function1 callback;
    /**
     * Forwarded as stored, separate from the int received at call time, which is passed after the
     * Composer.
     */
    public final int changed;

    public FilterStateLambda(FilterState filterState, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.filterState = filterState;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // zd.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Both targets take an identical argument list, so the same stored state and callback
        // serve either screen.
        switch (kind) {
            case 0:
                return FilterBarKt.invokeFilterBar(this.filterState, this.callback, this.changed, composer, intValue);
            default:
                return FilterKt.renderQuickFilter(this.filterState, this.callback, this.changed, composer, intValue);
        }
    }
}
