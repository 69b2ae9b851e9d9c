/*
 * Keeps a NavController and an int of change flags so one of eight screen composables can be
 * called again with a new Composer and an unboxed change value. Ids 0 to 6 map in turn to
 * AccountRowKt, AuthenticationKt, AuthnameKt, CouponListKt, LoginKt and the two TipsKt screens.
 * Every other id renders VerifyKt.RenderVerifyScreen. All targets take the controller, stored
 * flags, Composer and call flags in that order.
 */
package com.selvalin.components;

import androidx.navigation.NavController;

import com.selvalin.pages.AuthenticationKt;
import com.selvalin.pages.AuthnameKt;
import com.selvalin.pages.CouponListKt;
import com.selvalin.pages.LoginKt;
import com.selvalin.pages.TipsKt;
import com.selvalin.pages.VerifyKt;

import i1.Composer;

import zd.Function2;

public final class NavScreenLambda implements Function2 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final NavController f$0;
    public final int f$1;

    public NavScreenLambda(NavController navController, int changedFlags, int classId) {
        this.$r8$classId = classId;
        this.f$0 = navController;
        this.f$1 = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        int classId = this.$r8$classId;
        int changedFlags = this.f$1;
        NavController navController = this.f$0;

        // For example, id 5 calls TipsKt.tips1Content and id 6 calls TipsKt.tips2Content, while id
        // 7 and id 42 both reach the verify screen.
        switch (classId) {
            case 0:
                return AccountRowKt.renderAccountRow(navController, changedFlags, composer, intValue);
            case 1:
                return AuthenticationKt.recomposeAuthenticationScreen(navController, changedFlags, composer, intValue);
            case 2:
                return AuthnameKt.recomposeAuthnameScreen(navController, changedFlags, composer, intValue);
            case 3:
                return CouponListKt.renderCouponListScreen(navController, changedFlags, composer, intValue);
            case 4:
                return LoginKt.loginScreenUpdate(navController, changedFlags, composer, intValue);
            case 5:
                return TipsKt.tips1Content(navController, changedFlags, composer, intValue);
            case 6:
                return TipsKt.tips2Content(navController, changedFlags, composer, intValue);
            default:
                return VerifyKt.RenderVerifyScreen(navController, changedFlags, composer, intValue);
        }
    }
}
