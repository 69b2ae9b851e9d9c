/*
 * Runs a zero-argument invoke that applies one of twenty-seven actions to the captured
 * NavController, chosen by a fixed variant. Variants 0 to 25 each map to a function in one of the
 * pages' Kt classes, and any other value reaches ZhuxiaoCodeKt.navigateBack. The class holds no
 * other state, so one instance stands for exactly one action.
 */
package com.selvalin.pages;

import zd.a_2;

public final class NavControllerSupplier implements a_2 {
    public final int variant;
    /**
     * Shared by every branch, and each target receives it as its only argument.
     */
    public final androidx.navigation.NavController navController;

    public NavControllerSupplier(androidx.navigation.NavController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Case values are positional: renumbering a case changes which action existing callers
        // get. Variant 26, a negative value and any larger number all fall through to the default.
        switch (variant) {
            case 0:
                return AuthenticationKt.navigateToMy(navController);
            case 1:
                return AuthnameKt.navigateToAuthentication(navController);
            case 2:
                return AuthnameKt.navigateBack(navController);
            case 3:
                return CaseCenterKt.navigateUpAction(navController);
            case 4:
                return ConversationKt.forwardConversationPageLambda2(navController);
            case 5:
                return ConversationKt.forwardConversationPageTop(navController);
            case 6:
                return CouponListKt.navigateBack(navController);
            case 7:
                return ForSaleGoodsKt.navigateUp(navController);
            case 8:
                return ForSaleKt.navigateToAuthentication(navController);
            case 9:
                return ForSaleKt.navigateUp(navController);
            case 10:
                return GoodDetailKt.invokePopBack(navController);
            case 11:
                return GoodsKt.navigateUp(navController);
            case 12:
                return HelpKt.navigateBack(navController);
            case 13:
                return LoginKt.navigateToMy(navController);
            case 14:
                return LoginKt.navigateToHome(navController);
            case 15:
                return PublishKt.navigateUp(navController);
            case 16:
                return PublishKt.navigateToAuthentication(navController);
            case 17:
                return RecycleMsgServiceKt.navigateBack(navController);
            case 18:
                return SellKt.navigateHome(navController);
            case 19:
                return SettingKt.navigateToCancelAccount(navController);
            case 20:
                return SettingKt.navigateUp(navController);
            case 21:
                return SettingKt.navigateToSecure(navController);
            case 22:
                return SettingKt.navigateToAuthName(navController);
            case 23:
                return TipsKt.tips1OnBack(navController);
            case 24:
                return TipsKt.tips2OnBack(navController);
            case 25:
                return VerifyKt.onNavigateBack(navController);
            default:
                return ZhuxiaoCodeKt.navigateBack(navController);
        }
    }
}
