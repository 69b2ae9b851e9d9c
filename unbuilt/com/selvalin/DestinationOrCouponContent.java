/*
 * Holds the arguments for one of two calls in a single type. One is the bottom bar, built from a
 * destination, an item list, a chat model, a nav controller and a context. The other is the coupon
 * list, built from a coroutine scope, a v1_2 value, a context and two s1_2 values. Each
 * constructor fixes kind and fills the same shared Object fields, and invoke casts them back to
 * the types that constructor stored.
 */
package com.selvalin;

import android.content.Context;

import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.selvalin.pages.CouponListKt;
import com.selvalin.viewModel.InfoChitchatModel;

import i1.o_2;
import i1.s1_2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import w2.v1_2;

import zd.p_2;

// kind 0 renders the bottom bar, kind 1 the coupon list.
public final class DestinationOrCouponContent implements p_2 {
    public final int kind;
    /**
     * These three fields are typed Object because what they hold depends on kind, so every read
     * must cast to the type stored by the constructor that set it.
     */
    public final Object destinationOrScope;
    public final Object itemsOrListState;
    public final Object chatModelOrState;
    public final Object navControllerOrState;
    public final Context context;

    public DestinationOrCouponContent(NavDestination navDestination, List list, InfoChitchatModel infoChitchatModel, NavHostController navHostController, Context context) {
        this.kind = 0;
        this.destinationOrScope = navDestination;
        this.itemsOrListState = list;
        this.chatModelOrState = infoChitchatModel;
        this.navControllerOrState = navHostController;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind but 0 takes the coupon path. Only the two constructors set kind, so it is
        // always 0 or 1 here.
        if (this.kind != 0) {
            return CouponListKt.couponListContent((CoroutineScope) this.destinationOrScope, (v1_2) this.itemsOrListState, this.context, (s1_2) this.chatModelOrState, (s1_2) this.navControllerOrState, (o_2) composerArg, ((Integer) changedArg).intValue());
        }
        return MainActivityKt.bottomBarContent((NavDestination) this.destinationOrScope, (List) this.itemsOrListState, (InfoChitchatModel) this.chatModelOrState, (NavHostController) this.navControllerOrState, this.context, (o_2) composerArg, ((Integer) changedArg).intValue());
    }

    public DestinationOrCouponContent(CoroutineScope coroutineScope, v1_2 listState, Context context, s1_2 mutableState, s1_2 mutableState2) {
        this.kind = 1;
        this.destinationOrScope = coroutineScope;
        this.itemsOrListState = listState;
        this.context = context;
        this.chatModelOrState = mutableState;
        this.navControllerOrState = mutableState2;
    }
}
