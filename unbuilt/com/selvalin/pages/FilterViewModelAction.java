/*
 * Captures a FilterViewModel and, as a no-argument action, passes it to one of five FilterKt
 * handlers selected by id.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.FilterViewModel;

import zd.Function0;

public final class FilterViewModelAction implements Function0 {
    public final int id;
    public final FilterViewModel viewModel;

    public FilterViewModelAction(FilterViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Id n from 0 to 3 calls onFilterAction(n plus 1), so id 2 calls onFilterAction3, and
        // every other id calls onFilterAction5.
        switch (id) {
            case 0:
                return FilterKt.onFilterAction1(viewModel);
            case 1:
                return FilterKt.onFilterAction2(viewModel);
            case 2:
                return FilterKt.onFilterAction3(viewModel);
            case 3:
                return FilterKt.onFilterAction4(viewModel);
            default:
                return FilterKt.onFilterAction5(viewModel);
        }
    }
}
