/*
 * Binds an index to one of seventeen static functions from HelpKt, LoginKt, MyKt, PublishKt,
 * SellKt, VerifyKt and three icon-component classes, then runs it when invoked with two arguments.
 * Every call receives the stored index first, followed by the cast i1.o_2 argument and the unboxed
 * int. The result is returned unchanged.
 */
package com.selvalin.pages;

import com.selvalin.components.iconComp.CompensationGuaranteedKt;
import com.selvalin.components.iconComp.OfficialSalesAgencyKt;
import com.selvalin.components.iconComp.RechargeCompensationGuaranteedKt;

// kind selects which composable runs; index is passed through to it
public final class ComposableRouter implements zd.p_2 {
   /**
    * Values 0 through 15 select one branch each; any other value runs
    * invokeRechargeCompensationGuaranteedLambda in the default.
    */
   public final int kind;
   /**
    * Carried unchanged into whichever function kind selects; nothing else in this class reads it.
    */
   public final int index;

   /**
    * Takes index first and kind second, the reverse of the field order. Both are int, so swapping
    * them at a call site still compiles. For example, new ComposableRouter(3, 1) stores index 3
    * and calls invokeHelpHeader.
    */
   public ComposableRouter(int index, int kind) {
      this.kind = kind;
      this.index = index;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      i1.o_2 composer = (i1.o_2)p1;
      int changed = (Integer)p2;
      switch (kind) {
         case 0:
            return HelpKt.invokeInstallmentBusiness(this.index, composer, changed);
         case 1:
            return HelpKt.invokeHelpHeader(this.index, composer, changed);
         case 2:
            return HelpKt.invokeHelpScreenDemo(this.index, composer, changed);
         case 3:
            return HelpKt.invokeBusinessIntro(this.index, composer, changed);
         case 4:
            return LoginKt.loginScreenBaseDemoUpdate(this.index, composer, changed);
         case 5:
            return MyKt.renderMyDemo(this.index, composer, changed);
         case 6:
            return PublishKt.publishScreenBaseDemoRecompose(this.index, composer, changed);
         case 7:
            return PublishKt.dividerStepPublishRecompose(this.index, composer, changed);
         case 8:
            return SellKt.exampleUsageWrapper(this.index, composer, changed);
         case 9:
            return SellKt.sellScreenBaseWrapper(this.index, composer, changed);
         case 10:
            return VerifyKt.RenderVerifyScreenBaseDemo(this.index, composer, changed);
         case 11:
            return CompensationGuaranteedKt.invokeCompensationFreeLambda(this.index, composer, changed);
         case 12:
            return CompensationGuaranteedKt.invokeCompensationGuaranteedLambda(this.index, composer, changed);
         case 13:
            return CompensationGuaranteedKt.invokeCompensationRecoveryLambda(this.index, composer, changed);
         case 14:
            return OfficialSalesAgencyKt.invokeOfficialSalesAgencyLambda(this.index, composer, changed);
         case 15:
            return OfficialSalesAgencyKt.invokeOfficialNumberVerificationLambda(this.index, composer, changed);
         default:
            return RechargeCompensationGuaranteedKt.invokeRechargeCompensationGuaranteedLambda(this.index, composer, changed);
      }
   }
}
