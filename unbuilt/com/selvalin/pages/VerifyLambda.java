/*
 * Passes the captured VerifyViewModel, with an i1.o_2 and an unboxed int, to one of two VerifyKt
 * button functions on a two-argument call.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.VerifyViewModel;

public final class VerifyLambda implements zd.p_2 {
   public final int index;
   public final VerifyViewModel viewModel;

   public VerifyLambda(VerifyViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int index = this.index;
      i1.o_2 composer = (i1.o_2)p1;
      int changed = (Integer)p2;
      // The index only picks the branch and is not passed on. 0 gives
      // ClearLoginStatePrimaryButton, and every other value gives ClearLoginStateSecondaryButton.
      switch (index) {
         case 0:
            return VerifyKt.ClearLoginStatePrimaryButton(this.viewModel, composer, changed);
         default:
            return VerifyKt.ClearLoginStateSecondaryButton(this.viewModel, composer, changed);
      }
   }
}
