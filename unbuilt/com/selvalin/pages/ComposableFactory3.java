/*
 * Dispatches a three-argument call to one of thirty static functions across several
 * ComposableSingletons classes, choosing by the kind stored at construction. The first argument is
 * cast inside each branch rather than up front: to e0.d_2 for kinds 5, 6, 16, 17, 18, 21 through
 * 24 and 28, and to z1_2 for the rest. The caller must therefore pass the object type that matches
 * the kind. In every branch the second argument is cast to i1.o_2 and the third to Integer, and
 * the chosen function's result is returned unchanged.
 */
package com.selvalin.pages;

import com.selvalin.lambdas.z1_2;

// kind selects the composable; the scope type of the first argument depends on it
public final class ComposableFactory3 implements zd.q_2 {
   /**
    * Fixed for the instance's lifetime. Values 0 through 28 each name one branch, and any other
    * value runs consultButton in the default branch.
    */
   public final int kind;

   public ComposableFactory3(int kind) {
      this.kind = kind;
   }

   /**
    * Each cast happens only in the selected branch, so a mismatched first argument fails with
    * ClassCastException only when that branch runs. For example, a z1_2 value that is not also an
    * e0.d_2 fails under kind 5 but succeeds under kind 0.
    */
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // Kind 28 casts the first argument to e0.d_2 for transactionItem, but the default casts it
      // to z1_2 for consultButton. The default is reached by 29 or any out-of-range value, so an
      // out-of-range kind also changes which type the first argument must have.
      switch (this.kind) {
         case 0:
            return ComposableSingletons$AppUpgradeKt.renderLaterButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 1:
            return ComposableSingletons$AppUpgradeKt.renderUpgradeButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 2:
            return ComposableSingletons$AuthenticationKt.renderSubmitButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 3:
            return ComposableSingletons$AuthnameKt.renderVerifyButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 4:
            return ComposableSingletons$AuthnameKt.renderVerifiedButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 5:
            return ComposableSingletons$CollectKt.renderEmptyDataItem((e0.d_2)p1, (i1.o_2)p2, (Integer)p3);
         case 6:
            return ComposableSingletons$CollectKt.renderPlaceholderItem((e0.d_2)p1, (i1.o_2)p2, (Integer)p3);
         case 7:
            return ComposableSingletons$ConversationKt.sendGoodsButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 8:
            return ComposableSingletons$ConversationKt.complaintSuggestionButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 9:
            return ComposableSingletons$ConversationKt.sendComplaintTargetButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 10:
            return ComposableSingletons$ConversationKt.sendButtonLabel((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 11:
            return ComposableSingletons$ConversationKt.viewContractButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 12:
            return ComposableSingletons$ConversationKt.fillProfileButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 13:
            return ComposableSingletons$ConversationKt.viewGoodsButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 14:
            return ComposableSingletons$ConversationKt.sendButtonContent((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 15:
            return ComposableSingletons$CouponListKt.renderUseButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 16:
            return ComposableSingletons$FilterKt.dividerItem((e0.d_2)p1, (i1.o_2)p2, (Integer)p3);
         case 17:
            return ComposableSingletons$FilterKt.filterItem((e0.d_2)p1, (i1.o_2)p2, (Integer)p3);
         case 18:
            return ComposableSingletons$FilterKt.sortItem((e0.d_2)p1, (i1.o_2)p2, (Integer)p3);
         case 19:
            return ComposableSingletons$FilterKt.resetButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 20:
            return ComposableSingletons$FilterKt.filterButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 21:
            return ComposableSingletons$FootKt.emptyPlaceholder((e0.d_2)p1, (i1.o_2)p2, (Integer)p3);
         case 22:
            return ComposableSingletons$FootKt.dividerItem((e0.d_2)p1, (i1.o_2)p2, (Integer)p3);
         case 23:
            return ComposableSingletons$ForSaleGoodsKt.noDataItem((e0.d_2)p1, (i1.o_2)p2, (Integer)p3);
         case 24:
            return ComposableSingletons$ForSaleGoodsKt.loadingItem((e0.d_2)p1, (i1.o_2)p2, (Integer)p3);
         case 25:
            return ComposableSingletons$ForSaleKt.confirmButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 26:
            return ComposableSingletons$ForSaleKt.cancelButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 27:
            return ComposableSingletons$ForSaleKt.submitButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
         case 28:
            return ComposableSingletons$GoodDetailKt.transactionItem((e0.d_2)p1, (i1.o_2)p2, (Integer)p3);
         default:
            return ComposableSingletons$GoodDetailKt.consultButton((z1_2)p1, (i1.o_2)p2, (Integer)p3);
      }
   }
}
