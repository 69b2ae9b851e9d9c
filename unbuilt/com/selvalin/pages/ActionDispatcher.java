/*
 * Adapts one stored no-argument callback into a Function0 whose invoke hands that callback to a
 * page helper chosen by an integer selector, and returns whatever that helper returns. Both fields
 * are final, so a given instance always routes to the same helper.
 */
package com.selvalin.pages;

import zd.Function0;

public final class ActionDispatcher implements Function0 {
    /**
     * The selector is fixed at construction. Values 0 through 18 name a specific helper, and every
     * other value, negative or above 18, ends up at SettingKt.runCallback.
     */
    public final int id;
    public final Function0 callback;

    public ActionDispatcher(int id, Function0 callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The helper's result is returned unchanged, with no lookup table in between; for example,
        // id 12 calls MyKt.runCallback2(callback) and returns its result.
        switch (id) {
            case 0:
                return AuthnameKt.runCallback1(callback);
            case 1:
                return AuthnameKt.runCallback2(callback);
            case 2:
                return AuthnameKt.runCallback3(callback);
            case 3:
                return FilterKt.runCallback(callback);
            case 4:
                return ForSaleKt.runCallback(callback);
            case 5:
                return GoodDetailKt.runCallback1(callback);
            case 6:
                return GoodDetailKt.runCallback2(callback);
            case 7:
                return GoodDetailKt.runCallback3(callback);
            case 8:
                return LoginKt.runCallback1(callback);
            case 9:
                return LoginKt.runCallback2(callback);
            case 10:
                return MsgKt.runCallback(callback);
            case 11:
                return MyKt.runCallback1(callback);
            case 12:
                return MyKt.runCallback2(callback);
            case 13:
                return MyKt.runCallback3(callback);
            case 14:
                return PublishKt.runCallback(callback);
            case 15:
                return SellKt.runCallback1(callback);
            case 16:
                return SellKt.runCallback2(callback);
            case 17:
                return SellKt.runCallback3(callback);
            case 18:
                return SellKt.runCallback4(callback);
            default:
                return SettingKt.runCallback(callback);
        }
    }
}
