/*
 * Captures four objects and, as a Function2 taking a Composer and change flags, produces one of
 * three contents: the goods detail view, a chat entry from MyKt, or a g0.k0_2 call built from a
 * click callback and three other values. Each constructor fixes id, so the signature used decides
 * the branch.
 */
package com.selvalin.pages;

import android.content.Context;

import androidx.navigation.NavController;

import com.selvalin.viewModel.DetailViewModel;
import com.selvalin.viewModel.InfoChitchatModel;
import com.selvalin.viewModel.InfoViewModel;

import i1.Composer;

import kd.Unit;

import zd.Function0;
import zd.Function1;
import zd.Function2;

public final class PageContentFunction implements Function2 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Parameter names do not follow argument position. The DetailViewModel, passed third, is
     * stored in first because case 0 hands it to detailContent ahead of the chat model.
     */
    public PageContentFunction(InfoChitchatModel second, NavController third, DetailViewModel first, Context fourth) {
        this.id = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (id) {
            case 0:
                return GoodDetailKt.detailContent((DetailViewModel) first, (InfoChitchatModel) second, (NavController) third,
                        (Context) fourth, (Composer) o, (Integer) o2);
            case 1:
                return MyKt.chatContent((Function1) first, (InfoChitchatModel) second, (Context) fourth, (InfoViewModel) third,
                        (Composer) o, (Integer) o2);
            default: {
                Function0 onClick = (Function0) first;
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) second;
                g0.u0_2 style = (g0.u0_2) third;
                g0.l0_2 colors = (g0.l0_2) fourth;
                Composer composer = (Composer) o;
                // The flag passed here comes from i1.i_2.o(1), not from the invoke argument. The
                // call's result is dropped and Unit.INSTANCE is returned instead.
                g0.k0_2.a(onClick, modifier, style, colors, composer, i1.i_2.o(1));
                return Unit.INSTANCE;
            }
        }
    }

    public PageContentFunction(Function0 first, androidx.compose.ui.d_2 second, g0.u0_2 third, g0.l0_2 fourth, int flags) {
        this.id = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Context is stored in fourth and InfoViewModel in third, matching how case 1 casts them.
     */
    public PageContentFunction(Function1 first, InfoChitchatModel second, Context fourth, InfoViewModel third) {
        this.id = 1;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }
}
