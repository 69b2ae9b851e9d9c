/*
 * Captures the items, navigation controller, detail view model, filter state, coroutine scope and
 * several state holders. It forwards all of them, together with its single invoke argument cast to
 * e0.g0_2, to GoodDetailKt.invokeStickyItems. The instance keeps nothing else and returns that
 * function's result.
 */
package com.selvalin.pages;

import androidx.navigation.NavController;

import com.selvalin.viewModel.CategoryPropertyState;
import com.selvalin.viewModel.DetailViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class GoodDetailLambda implements zd.l_2 {
   public final List items;
   public final NavController navController;
   public final DetailViewModel detailViewModel;
   public final CategoryPropertyState filterState;
   public final CoroutineScope scope;
   public final e0.k0_2 onSelect;
   public final i1.q1_2 onBack;
   public final i1.s1_2 onRefresh;
   public final i1.s1_2 onOpen;
   public final i1.s1_2 extraState;

   /**
    * The constructor takes items and scope last, while invokeStickyItems receives them first and
    * fifth, so construction order and forwarding order differ. onRefresh, onOpen and extraState
    * share the type i1.s1_2, so the compiler cannot catch two of them being swapped at a call
    * site.
    */
   public GoodDetailLambda(NavController navController, CategoryPropertyState filterState, DetailViewModel detailViewModel, e0.k0_2 onSelect, i1.q1_2 onBack, i1.s1_2 onRefresh, i1.s1_2 onOpen, i1.s1_2 extraState, List items, CoroutineScope scope) {
      this.items = items;
      this.navController = navController;
      this.detailViewModel = detailViewModel;
      this.filterState = filterState;
      this.scope = scope;
      this.onSelect = onSelect;
      this.onBack = onBack;
      this.onRefresh = onRefresh;
      this.onOpen = onOpen;
      this.extraState = extraState;
   }

   /**
    * A non-e0.g0_2 argument throws ClassCastException before invokeStickyItems is reached.
    */
   @Override
   public final Object invoke(Object p1) {
      return GoodDetailKt.invokeStickyItems(this.items, this.navController, this.detailViewModel, this.filterState, this.scope, this.onSelect, this.onBack, this.onRefresh, this.onOpen, this.extraState, (e0.g0_2)p1);
   }
}
