/*
 * Keeps two untyped values and two int flag words so one of fifteen page or section composables
 * can be called again with a new Composer and unboxed change flags. The id both picks the target
 * and fixes how the two values are cast, so each id must be paired with matching value types. Most
 * targets take a NavController and a page-specific view model. The rest take callbacks, a Long, or
 * a GoodType with a list.
 */
package com.selvalin.components;

import androidx.navigation.NavController;

import com.selvalin.components.detail.DescTableKt;
import com.selvalin.pages.AppUpgradeKt;
import com.selvalin.pages.CaseCenterKt;
import com.selvalin.pages.CollectKt;
import com.selvalin.pages.ConversationKt;
import com.selvalin.pages.FilterKt;
import com.selvalin.pages.FootKt;
import com.selvalin.pages.ForSaleGoodsKt;
import com.selvalin.pages.GoodsKt;
import com.selvalin.pages.HelpKt;
import com.selvalin.pages.LoginKt;
import com.selvalin.pages.SettingKt;
import com.selvalin.viewModel.CaseCenterViewModel;
import com.selvalin.viewModel.CollectViewModel;
import com.selvalin.viewModel.FilterViewModel;
import com.selvalin.viewModel.FootViewModel;
import com.selvalin.viewModel.ForSaleGoodsViewModel;
import com.selvalin.viewModel.GoodsViewModel;
import com.selvalin.viewModel.HelpViewModel;
import com.selvalin.viewModel.InfoChitchatModel;
import com.selvalin.viewModel.LoginViewModel;
import com.selvalin.viewModel.MsgViewModel;
import com.selvalin.viewModel.UpdateViewModel;

import i1.Composer;

import java.util.List;

import zd.Function0;
import zd.Function1;
import zd.Function2;

public final class PageContentLambda implements Function2 {
    // Selects the call made by invoke
    public final int $r8$classId;
    /**
     * Cast per id to Function1 for ids 0 and 1, Long for id 2, GoodType for id 3, Function0 for id
     * 13, and NavController for ids 4 to 12 and any other id.
     */
    public final Object f$0;
    /**
     * Cast per id to InfoChitchatModel, MainViewModel, a d_2 value, a List or a page view model.
     * Id 13 and the default branch both expect a LoginViewModel here.
     */
    public final Object f$1;
    public final int f$2;
    public final int f$3;

    /**
     * changedFlags and defaultFlags reach every target unchanged as its third and fourth
     * arguments, ahead of the Composer and the call-time flags.
     */
    public PageContentLambda(Object first, Object second, int changedFlags, int defaultFlags, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = changedFlags;
        this.f$3 = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // For example, new PageContentLambda(nav, vm, 1, 0, 7) makes invoke call
        // ConversationKt.showConversationPage(nav, (MsgViewModel) vm, 1, 0, composer, changed). A
        // wrong view model type throws ClassCastException here, not at construction.
        switch (this.$r8$classId) {
            case 0:
                return AcIconListKt.horizontalScrollExampleContent((Function1) this.f$0, (InfoChitchatModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return GoodListKt.restartGoodsList((Function1) this.f$0, (MainViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                // Only this case reads f$0 as a Long and f$1 as a d_2 value.
                return GreetingForHourKt.greetingTextCompatContent((Long) this.f$0, (androidx.compose.ui.d_2) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return DescTableKt.invokeDescTable((GoodType) this.f$0, (List) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return AppUpgradeKt.recomposeAppUpgrade((NavController) this.f$0, (UpdateViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return CaseCenterKt.caseCenterAction((NavController) this.f$0, (CaseCenterViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return CollectKt.renderCollectPage((NavController) this.f$0, (CollectViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return ConversationKt.showConversationPage((NavController) this.f$0, (MsgViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return FilterKt.renderFilter((NavController) this.f$0, (FilterViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return FootKt.recomposeFootPage((NavController) this.f$0, (FootViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return ForSaleGoodsKt.recomposeForSaleGoods((NavController) this.f$0, (ForSaleGoodsViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return GoodsKt.invokeGoods((NavController) this.f$0, (GoodsViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return HelpKt.invokeHelpScreen((NavController) this.f$0, (HelpViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                // This login case takes a Function0 where the controller cases take a
                // NavController. The settings page in the default branch reuses the LoginViewModel
                // type with a controller.
                return LoginKt.loginScreenBaseScope((Function0) this.f$0, (LoginViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            // Id 14 lands here, but so does any unlisted id, since the switch has no range guard.
            default:
                return SettingKt.renderSettingPage((NavController) this.f$0, (LoginViewModel) this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
