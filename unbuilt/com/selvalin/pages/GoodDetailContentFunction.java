/*
 * Captures everything GoodDetailKt.propertyContent needs: navigation, the detail view model,
 * property state, a coroutine scope, an item list and several state holders. On invoke it passes
 * all of it, with the received layout scope, Composer and change flags, to that one function. No
 * selector is used, so every call reaches the same target.
 */
package com.selvalin.pages;

import androidx.navigation.NavController;

import com.selvalin.viewModel.CategoryPropertyState;
import com.selvalin.viewModel.DetailViewModel;

import i1.Composer;
import i1.MutableState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import zd.Function3;

public final class GoodDetailContentFunction implements Function3 {
    public final e0.k0_2 componentState;
    public final NavController navController;
    public final DetailViewModel detailViewModel;
    public final CategoryPropertyState propertyState;
    public final CoroutineScope scope;
    public final List items;
    public final i1.q1_2 valueState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * Parameters arrive in a different order from both the fields and the propertyContent call, so
     * take care when reordering them. For example, items and scope come last here but sit sixth
     * and fifth in the call.
     */
    public GoodDetailContentFunction(NavController navController, CategoryPropertyState propertyState, DetailViewModel detailViewModel,
            e0.k0_2 componentState, i1.q1_2 valueState, MutableState firstState, MutableState secondState,
            MutableState thirdState, List items, CoroutineScope scope) {
        this.componentState = componentState;
        this.navController = navController;
        this.detailViewModel = detailViewModel;
        this.propertyState = propertyState;
        this.scope = scope;
        this.items = items;
        this.valueState = valueState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        c0.s1_2 layoutScope = (c0.s1_2) o;
        Composer composer = (Composer) o2;
        int changed = (Integer) o3;
        return GoodDetailKt.propertyContent(componentState, navController, detailViewModel, propertyState, scope, items,
                valueState, firstState, secondState, thirdState, layoutScope, composer, changed);
    }
}
