/*
 * Replays one of six screen-level composable calls with a Composer and int, using three Object
 * slots and a ViewModel slot whose contents depend on kind. Kind 0 shows a remembered web view, 1
 * the filter modal, 2 the multi-step sale form, 3 home, 4 a conversation card, and anything else
 * the My page. A dedicated constructor builds only kind 3 and places its arguments so the kind 3
 * casts line up. The general constructor leaves matching values and kind to the caller.
 */
package com.selvalin.components;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavController;

import com.selvalin.api.UserInfoType;
import com.selvalin.pages.FilterKt;
import com.selvalin.pages.ForSaleKt;
import com.selvalin.pages.HomeKt;
import com.selvalin.pages.MsgKt;
import com.selvalin.pages.MyKt;
import com.selvalin.viewModel.CategoryViewModel;
import com.selvalin.viewModel.ConversationListViewModel;
import com.selvalin.viewModel.CouponViewModel;
import com.selvalin.viewModel.FilterState;
import com.selvalin.viewModel.ForSaleViewModel;
import com.selvalin.viewModel.InfoChitchatModel;
import com.selvalin.viewModel.InfoViewModel;
import com.selvalin.viewModel.UpdateViewModel;

import i1.Composer;

import io.rong.imlib.model.Conversation;

import zd.Function0;
import zd.Function1;
import zd.Function2;
import zd.r_2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * This slot always holds a ViewModel subtype, and each branch casts it to the type it needs:
     * WebView, Category, ForSale, Coupon, Info or InfoChitchat.
     */
    public final ViewModel viewModel;
    public final int changed;
    public final int defaults;

    /**
     * The NavController goes into third, not first, because the kind 3 branch reads third as the
     * NavController and first as the MainViewModel.
     */
    public ScreenContentLambda(NavController navController, MainViewModel mainViewModel, UpdateViewModel updateViewModel, CouponViewModel couponViewModel, int changed, int defaults) {
        this.kind = 3;
        this.third = navController;
        this.first = mainViewModel;
        this.second = updateViewModel;
        this.viewModel = couponViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // zd.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                // In kind 0, the first two slots are Strings and third is the NavController, the
                // reverse of kind 3's use of third.
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                NavController navController = (NavController) this.third;
                WebViewViewModel webViewViewModel = (WebViewViewModel) this.viewModel;
                return MyWebviewKt.recomposeRememberedWebView(firstText, secondText, navController, webViewViewModel, this.changed, this.defaults, composer, intValue);
            case 1:
                // Kind 1 expects an r_2 in second and a Function0 dismiss-style action in third,
                // beside the FilterState and CategoryViewModel.
                return FilterKt.renderFilterModalContent((FilterState) this.first, (r_2) this.second, (Function0) this.third, (CategoryViewModel) this.viewModel, this.changed, this.defaults, composer, intValue);
            case 2:
                return ForSaleKt.showMultiStepForm((Function0) this.first, (Function0) this.second, (Function1) this.third, (ForSaleViewModel) this.viewModel, this.changed, this.defaults, composer, intValue);
            case 3:
                // The casts here mirror the dedicated constructor's placement exactly, so
                // reordering either side alone breaks kind 3.
                return HomeKt.renderHome((NavController) this.third, (MainViewModel) this.first, (UpdateViewModel) this.second, (CouponViewModel) this.viewModel, this.changed, this.defaults, composer, intValue);
            case 4:
                // Kind 4 stores a ConversationListViewModel in the plain third slot and an
                // InfoViewModel in the viewModel slot.
                return MsgKt.renderConversationCard((Conversation) this.first, (Function0) this.second, (ConversationListViewModel) this.third, (InfoViewModel) this.viewModel, this.changed, this.defaults, composer, intValue);
            // Kind 5 and any higher value render the My page, with first holding a Function1 and
            // second a UserInfoType.
            default:
                return MyKt.renderMyPage((Function1) this.first, (UserInfoType) this.second, (InfoViewModel) this.third, (InfoChitchatModel) this.viewModel, this.changed, this.defaults, composer, intValue);
        }
    }

    /**
     * With this constructor, the caller must supply objects in the order the chosen kind's branch
     * casts them, or invoke throws ClassCastException.
     */
    public ScreenContentLambda(Object first, Object second, Object third, ViewModel viewModel, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }
}
