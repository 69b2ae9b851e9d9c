/*
 * Runs one of two VerifyKt actions on the captured VerifyViewModel when invoked with no arguments.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.VerifyViewModel;

public final class VerifyActionLambda implements zd.a_2 {
   public final int index;
   public final VerifyViewModel viewModel;

   public VerifyActionLambda(VerifyViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      // Here index only picks the action: 0 calls onClearLoginStateClicked and any other value
      // calls onClearLoginState.
      switch (this.index) {
         case 0:
            return VerifyKt.onClearLoginStateClicked(this.viewModel);
         default:
            return VerifyKt.onClearLoginState(this.viewModel);
      }
   }
}
