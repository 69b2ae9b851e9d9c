/*
 * Defers a step on a captured NavController, chosen by id among nine static helpers. Ids 0 and 1
 * go to AccountRowKt, 2 to 4 to CaseBoxKt, 5 and 6 to MyWebviewKt, and 7 and any other id to
 * UserCardKt. Each helper gets only the controller, so what happens is fixed by the id alone.
 */
package com.selvalin.components;

import androidx.navigation.NavController;

import zd.Function0;

public final class NavActionLambda implements Function0 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final NavController f$0;

    public NavActionLambda(NavController navController, int classId) {
        this.$r8$classId = classId;
        this.f$0 = navController;
    }

    /**
     * Ids above 8 or below 0 are not rejected; they fall through to UserCardKt.navigateToHelp.
     */
    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return AccountRowKt.openGameRoute(this.f$0);
            case 1:
                return AccountRowKt.openRecycleMerchantRoute(this.f$0);
            case 2:
                return CaseBoxKt.navigateToCaseCenter(this.f$0);
            case 3:
                return CaseBoxKt.navigateToVerify(this.f$0);
            case 4:
                return CaseBoxKt.navigateToArticles(this.f$0);
            case 5:
                return MyWebviewKt.navigateUpImage(this.f$0);
            case 6:
                return MyWebviewKt.navigateUpRemembered(this.f$0);
            case 7:
                return UserCardKt.navigateToCouponList(this.f$0);
            default:
                return UserCardKt.navigateToHelp(this.f$0);
        }
    }
}
