/*
 * Turns an integer selector into a no-argument action whose invoke calls one of thirty
 * parameterless page handlers and returns its result. Only the selector is captured, so these
 * actions carry no outside state, and the same id always triggers the same handler.
 */
package com.selvalin.pages;

import zd.Function0;

public final class BaseDemoSubmitAction implements Function0 {
    /**
     * Cases 0 through 28 are matched explicitly, and any other value, negatives included, runs
     * VerifyKt.onAction.
     */
    public final int id;

    public BaseDemoSubmitAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // A handler added elsewhere needs its own case before the default. Without one, its id
        // would fall through to VerifyKt.onAction with no error.
        switch (id) {
            case 0:
                return AuthenticationKt.onAction();
            case 1:
                return AuthnameKt.onAction1();
            case 2:
                return AuthnameKt.onAction2();
            case 3:
                return ComposableSingletons$CollectKt.onAction();
            case 4:
                return ComposableSingletons$FootKt.onAction();
            case 5:
                return ConversationKt.onAction1();
            case 6:
                return ConversationKt.onAction2();
            case 7:
                return ConversationKt.onAction3();
            case 8:
                return CouponListKt.onAction();
            case 9:
                return ForSaleKt.onAction1();
            case 10:
                return ForSaleKt.onAction2();
            case 11:
                return GoodDetailKt.onAction();
            case 12:
                return HelpKt.onAction();
            case 13:
                return LoginKt.onAction();
            case 14:
                return MyKt.onAction();
            case 15:
                return PublishKt.onAction1();
            case 16:
                return PublishKt.onAction2();
            // Ids 17 to 28 map in order to SellKt.onAction1 through onAction12, so id n calls
            // onAction(n minus 16); for example, id 22 calls onAction6.
            case 17:
                return SellKt.onAction1();
            case 18:
                return SellKt.onAction2();
            case 19:
                return SellKt.onAction3();
            case 20:
                return SellKt.onAction4();
            case 21:
                return SellKt.onAction5();
            case 22:
                return SellKt.onAction6();
            case 23:
                return SellKt.onAction7();
            case 24:
                return SellKt.onAction8();
            case 25:
                return SellKt.onAction9();
            case 26:
                return SellKt.onAction10();
            case 27:
                return SellKt.onAction11();
            case 28:
                return SellKt.onAction12();
            default:
                return VerifyKt.onAction();
        }
    }
}
