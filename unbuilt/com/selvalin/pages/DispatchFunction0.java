/*
 * Captures three objects and, as a no-argument Function0, casts and forwards them to one of five
 * coupon, chat, publish or login handlers selected by id.
 */
package com.selvalin.pages;

import android.content.Context;

import androidx.navigation.NavController;

import com.selvalin.viewModel.CouponListItem;
import com.selvalin.viewModel.CouponListPage;
import com.selvalin.viewModel.InfoChitchatModel;
import com.selvalin.viewModel.LoginViewModel;
import com.selvalin.viewModel.PublishViewModel;

import i1.MutableState;

import zd.Function0;
import zd.Function1;
import zd.Function2;

public final class DispatchFunction0 implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three objects must match the types the chosen case casts to; for example, id 2 expects a
     * PublishViewModel, a Context and a MutableState. A mismatch is not caught here and throws
     * ClassCastException only when invoke runs.
     */
    public DispatchFunction0(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return CouponListKt.onCouponAction((Function2) first, (CouponListPage) second, (CouponListItem) third);
            case 1:
                return MyKt.onChatAction((InfoChitchatModel) first, (Function1) second, (Context) third);
            case 2:
                return PublishKt.handlePublish((PublishViewModel) first, (Context) second, (MutableState) third);
            case 3:
                return SellKt.onChatAction((InfoChitchatModel) first, (NavController) second, (Context) third);
            // Ids outside 0 to 3 run SettingKt.onLoginAction.
            default:
                return SettingKt.onLoginAction((LoginViewModel) first, (NavController) second, (MutableState) third);
        }
    }
}
