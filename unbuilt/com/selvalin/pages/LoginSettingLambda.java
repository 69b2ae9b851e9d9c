/*
 * Holds two i1.s1_2 values. When invoked with a c0.w_2, an i1.o_2 and an int, it passes all five
 * to either LoginKt.modalBottomSheetContent or SettingKt.renderAgreementSheet.
 */
package com.selvalin.pages;

public final class LoginSettingLambda implements zd.q_2 {
   public final i1.s1_2 first;
   public final i1.s1_2 second;
   public final int kind;

   public LoginSettingLambda(i1.s1_2 first, i1.s1_2 second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      int kind = this.kind;
      c0.w_2 scope = (c0.w_2)p1;
      i1.o_2 composer = (i1.o_2)p2;
      int changed = (Integer)p3;
      // Kind 0 selects the LoginKt function and every other value falls to SettingKt, with first
      // and second passed in the same order to both.
      switch (kind) {
         case 0:
            return LoginKt.modalBottomSheetContent(this.first, this.second, scope, composer, changed);
         default:
            return SettingKt.renderAgreementSheet(this.first, this.second, scope, composer, changed);
      }
   }
}
