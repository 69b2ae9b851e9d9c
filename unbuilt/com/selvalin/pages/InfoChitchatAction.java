/*
 * Captures a chat model, a navigation controller, a detail view model and a Context, and on invoke
 * hands all four to one of two GoodDetailKt chat actions.
 */
package com.selvalin.pages;

import android.content.Context;

import androidx.navigation.NavController;

import com.selvalin.viewModel.DetailViewModel;
import com.selvalin.viewModel.InfoChitchatModel;

import zd.Function0;

public final class InfoChitchatAction implements Function0 {
    public final int id;
    public final InfoChitchatModel chatModel;
    public final NavController navController;
    public final DetailViewModel detailViewModel;
    public final Context context;

    public InfoChitchatAction(InfoChitchatModel chatModel, NavController navController, DetailViewModel detailViewModel, Context context, int id) {
        this.id = id;
        this.chatModel = chatModel;
        this.navController = navController;
        this.detailViewModel = detailViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Both branches receive the same arguments in the same order, and only the target differs:
        // 0 selects onChatAction1 and any other id selects onChatAction2.
        switch (id) {
            case 0: {
                return GoodDetailKt.onChatAction1(chatModel, navController, detailViewModel, context);
            }
            default: {
                return GoodDetailKt.onChatAction2(chatModel, navController, detailViewModel, context);
            }
        }
    }
}
