/*
 * Pairs a FilterState with a change callback and, on invoke, lets one of four FilterKt handlers
 * act on them.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.FilterState;

import zd.Function0;
import zd.Function1;

public final class FilterToggleAction implements Function0 {
    public final int id;
    public final FilterState state;
    public final Function1 onChange;

    public FilterToggleAction(FilterState state, Function1 onChange, int id) {
        this.id = id;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke() {
        // Ids 0, 1 and 2 choose onFilterChange1 to onFilterChange3, and any other value, negative
        // included, chooses onFilterChange4.
        switch (id) {
            case 0:
                return FilterKt.onFilterChange1(state, onChange);
            case 1:
                return FilterKt.onFilterChange2(state, onChange);
            case 2:
                return FilterKt.onFilterChange3(state, onChange);
            default:
                return FilterKt.onFilterChange4(state, onChange);
        }
    }
}
