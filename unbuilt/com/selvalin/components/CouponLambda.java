/*
 * Holds a NavController, a CouponViewModel and two int flag words so a composable can be run again
 * later with a new Composer. invoke unboxes the change argument and passes all values, in the same
 * order, to CaseBoxKt.updateCaseBox for id 0 or to UserCardKt.renderUserCard for any other id.
 */
package com.selvalin.components;

import androidx.navigation.NavController;

import com.selvalin.viewModel.CouponViewModel;

import i1.Composer;

import zd.Function2;

public final class CouponLambda implements Function2 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final NavController f$0;
    public final CouponViewModel f$1;
    public final int f$2;
    public final int f$3;

    public CouponLambda(NavController navController, CouponViewModel couponViewModel, int changedFlags, int defaultFlags, int classId) {
        this.$r8$classId = classId;
        this.f$0 = navController;
        this.f$1 = couponViewModel;
        this.f$2 = changedFlags;
        this.f$3 = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Fields are copied to locals once, so both branches share the same reads.
        int classId = this.$r8$classId;
        Object viewModel = this.f$1;
        int defaultFlags = this.f$3;
        int changedFlags = this.f$2;
        NavController navController = this.f$0;

        switch (classId) {
            case 0:
                // Unboxing changed with intValue means a null second argument throws
                // NullPointerException before the composable runs.
                return CaseBoxKt.updateCaseBox(navController, (CouponViewModel) viewModel, changedFlags, defaultFlags, (Composer) composer, ((Integer) changed).intValue());
            // Every id other than 0, not only 1, reaches this call.
            default:
                return UserCardKt.renderUserCard(navController, (CouponViewModel) viewModel, changedFlags, defaultFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
