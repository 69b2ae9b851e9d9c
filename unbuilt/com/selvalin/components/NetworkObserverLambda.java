/*
 * Runs one of four deferred no-argument actions built from two Object fields whose types depend on
 * kind. Kind 0 unregisters a network callback from a ConnectivityManager, and kind 1 handles back
 * navigation on the coupon list header. Kinds 2 and 3 trigger a contract check for a released
 * report or a goods order.
 */
package com.selvalin.components;

import android.net.ConnectivityManager;

import com.selvalin.viewModel.GoodsOrderData;
import com.selvalin.viewModel.ReportReleasedRes;

import zd.Function0;
import zd.Function1;

public final class NetworkObserverLambda implements Function0 {
    public final int kind;
    /**
     * For kind 0 this holds the ConnectivityManager, and for kind 1 a String. For kinds 2 and
     * above it holds a Function1 callback.
     */
    public final Object first;
    public final Object second;

    public NetworkObserverLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // zd.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Unregistering uses the exact callback object stored at construction, so it must
                // be the same instance that was registered.
                return NetworkObserver$observeNetworkAsFlow$1.unregisterCallback((ConnectivityManager) this.first, (NetworkObserver$observeNetworkAsFlow$1$callback$1) this.second);
            case 1:
                return CouponListHeaderKt.handleBackWhenEmpty((String) this.first, (Function0) this.second);
            case 2:
                return ForSaleOrderCardKt.invokeCheckContract((Function1) this.first, (ReportReleasedRes) this.second);
            // Kind 3 and any larger value cast second to GoodsOrderData, so storing a
            // ReportReleasedRes with such a kind throws.
            default:
                return OrderCardKt.invokeCheckContract((Function1) this.first, (GoodsOrderData) this.second);
        }
    }
}
