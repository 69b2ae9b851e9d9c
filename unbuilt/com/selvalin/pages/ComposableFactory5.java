/*
 * Dispatches a three-argument call to one of twenty-one static functions on several pages, picked
 * by the kind stored at construction. The second and third arguments are cast and unboxed up front
 * for every kind. The first is cast per branch: to e0.d_2 for kinds 1, 2, 7 and 8, and to z1_2 for
 * all others. The selected function's return value goes straight back to the caller.
 */
package com.selvalin.pages;

import com.selvalin.lambdas.z1_2;

// kind selects the composable; the scope type of the first argument depends on it
public final class ComposableFactory5 implements zd.q_2 {
   /**
    * Values 0 through 19 select one branch each; anything else reaches cancelAccountButton in the
    * default.
    */
   public final int kind;

   public ComposableFactory5(int kind) {
      this.kind = kind;
   }

   /**
    * Unboxing the third argument happens before the switch, so a null or non-Integer third
    * argument fails for every kind. A wrong first-argument type fails only in the branch that
    * casts it.
    */
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      int kind = this.kind;
      i1.o_2 composer = (i1.o_2)p2;
      int changed = (Integer)p3;
      // Kind 8 casts to e0.d_2, but 20 or any out-of-range value casts the first argument to z1_2
      // for the default. The required first-argument type therefore shifts with the kind.
      switch (kind) {
         case 0:
            return ComposableSingletons$GoodDetailKt.buyNowButton((z1_2)p1, composer, changed);
         case 1:
            return ComposableSingletons$GoodsKt.noDataItem((e0.d_2)p1, composer, changed);
         case 2:
            return ComposableSingletons$GoodsKt.loadingItem((e0.d_2)p1, composer, changed);
         case 3:
            return ComposableSingletons$LoginKt.submitButton((z1_2)p1, composer, changed);
         case 4:
            return ComposableSingletons$LoginKt.confirmButton((z1_2)p1, composer, changed);
         case 5:
            return ComposableSingletons$LoginKt.cancelButton((z1_2)p1, composer, changed);
         case 6:
            return ComposableSingletons$MsgKt.reconnectButton((z1_2)p1, composer, changed);
         case 7:
            return ComposableSingletons$MsgKt.emptyDataItem((e0.d_2)p1, composer, changed);
         case 8:
            return ComposableSingletons$MsgKt.spacerItem((e0.d_2)p1, composer, changed);
         case 9:
            return ComposableSingletons$PublishKt.renderConfirmButton((z1_2)p1, composer, changed);
         case 10:
            return ComposableSingletons$PublishKt.renderCancelButton((z1_2)p1, composer, changed);
         case 11:
            return ComposableSingletons$PublishKt.renderExampleLinkButton((z1_2)p1, composer, changed);
         case 12:
            return ComposableSingletons$PublishKt.renderExampleTextButton((z1_2)p1, composer, changed);
         case 13:
            return ComposableSingletons$PublishKt.renderNextButton((z1_2)p1, composer, changed);
         case 14:
            return ComposableSingletons$PublishKt.renderSubmitButton((z1_2)p1, composer, changed);
         case 15:
            return ComposableSingletons$SellKt.renderAddButton((z1_2)p1, composer, changed);
         case 16:
            return ComposableSingletons$SettingKt.renderLogoutButton((z1_2)p1, composer, changed);
         case 17:
            return ComposableSingletons$VerifyKt.queryButtonContent((z1_2)p1, composer, changed);
         case 18:
            return ComposableSingletons$VerifyKt.confirmTextButtonAlt((z1_2)p1, composer, changed);
         case 19:
            return ComposableSingletons$VerifyKt.confirmTextButton((z1_2)p1, composer, changed);
         default:
            return ComposableSingletons$ZhuxiaoCodeKt.cancelAccountButton((z1_2)p1, composer, changed);
      }
   }
}
