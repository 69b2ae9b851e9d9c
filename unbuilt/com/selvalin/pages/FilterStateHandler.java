/*
 * Receives a FilterState and applies it through one of two FilterKt handlers, giving each the
 * captured view model, coroutine scope and component state.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.FilterState;
import com.selvalin.viewModel.FilterViewModel;

import kotlinx.coroutines.CoroutineScope;

import zd.Function1;

public final class FilterStateHandler implements Function1 {
    public final int id;
    public final FilterViewModel viewModel;
    public final CoroutineScope scope;
    public final e0.k0_2 componentState;

    /**
     * All three captured objects are passed on unchanged, and the selector only picks the handler:
     * 0 chooses onFilterStateChange1 and any other value chooses onFilterStateChange2.
     */
    public FilterStateHandler(FilterViewModel viewModel, CoroutineScope scope, e0.k0_2 componentState, int id) {
        this.id = id;
        this.viewModel = viewModel;
        this.scope = scope;
        this.componentState = componentState;
    }

    @Override
    public final Object invoke(Object o) {
        switch (id) {
            case 0: {
                FilterState state = (FilterState) o;
                return FilterKt.onFilterStateChange1(viewModel, scope, componentState, state);
            }
            default: {
                FilterState state = (FilterState) o;
                return FilterKt.onFilterStateChange2(viewModel, scope, componentState, state);
            }
        }
    }
}
