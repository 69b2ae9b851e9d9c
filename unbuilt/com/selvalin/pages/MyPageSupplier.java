/*
 * Runs a zero-argument invoke that hands the captured function to one of fifteen handlers picked
 * by a fixed variant. Variants 0 through 12 map to MyKt click functions, 13 maps to
 * PublishKt.invokeStep2Tips, and every other value maps to PublishKt.invokeStep1Tips.
 */
package com.selvalin.pages;

import zd.a_2;
import zd.l_2;

public final class MyPageSupplier implements a_2 {
    public final int variant;
    public final l_2 function;

    public MyPageSupplier(l_2 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        // The default branch catches 14 and also any out-of-range value such as -1 or 20. A wrong
        // variant therefore runs invokeStep1Tips rather than failing.
        switch (variant) {
            case 0:
                return MyKt.onPendingGoodsClick(function);
            case 1:
                return MyKt.onAuthClick(function);
            case 2:
                return MyKt.onSellClick(function);
            case 3:
                return MyKt.onDataScreenClick(function);
            case 4:
                return MyKt.onApprovedGoodsClick(function);
            case 5:
                return MyKt.onRejectedGoodsClick(function);
            case 6:
                return MyKt.onGoodsManageClick(function);
            case 7:
                return MyKt.onTopSettingClick(function);
            case 8:
                return MyKt.onSettingMenuClick(function);
            case 9:
                return MyKt.onCollectClick(function);
            case 10:
                return MyKt.onFootClick(function);
            case 11:
                return MyKt.onCouponListClick(function);
            case 12:
                return MyKt.onMyGoodsClick(function);
            case 13:
                return PublishKt.invokeStep2Tips(function);
            default:
                return PublishKt.invokeStep1Tips(function);
        }
    }
}
