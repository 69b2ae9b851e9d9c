/*
 * Routes a one-argument l_2 call carrying a FormValue, together with the captured
 * ForSaleViewModel, to one of seven ForSaleKt change handlers. Kinds 0 to 5 map to category,
 * title, price, region, description and contact, and any other value maps to onImagesChange.
 */
package com.selvalin.pages;

import com.selvalin.components.FormValue;
import com.selvalin.viewModel.ForSaleViewModel;

import zd.l_2;

public final class ForSaleFormAction implements l_2 {
    /** Selects which lambda body {@link #invoke(Object)} runs. */
    public final int kind;
    public final ForSaleViewModel viewModel;

    public ForSaleFormAction(ForSaleViewModel forSaleViewModel, int i) {
        this.kind = i;
        this.viewModel = forSaleViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The default covers every value below 0 or above 5, so kinds 6 and 42 both reach
        // onImagesChange. A non-FormValue argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ForSaleKt.onCategoryChange(this.viewModel, (FormValue) obj);
            case 1:
                return ForSaleKt.onTitleChange(this.viewModel, (FormValue) obj);
            case 2:
                return ForSaleKt.onPriceChange(this.viewModel, (FormValue) obj);
            case 3:
                return ForSaleKt.onRegionChange(this.viewModel, (FormValue) obj);
            case 4:
                return ForSaleKt.onDescriptionChange(this.viewModel, (FormValue) obj);
            case 5:
                return ForSaleKt.onContactChange(this.viewModel, (FormValue) obj);
            default:
                return ForSaleKt.onImagesChange(this.viewModel, (FormValue) obj);
        }
    }
}
