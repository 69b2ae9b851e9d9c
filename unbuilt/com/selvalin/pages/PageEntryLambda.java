/*
 * Holds one e0.k0_2 value. When invoked with no arguments, it passes that value to one of ten
 * compute functions and returns that function's result unchanged.
 */
package com.selvalin.pages;

// kind selects which page's list-state lambda runs
public final class PageEntryLambda implements zd.a_2 {
   /**
    * Passed unchanged to whichever branch runs; nothing else in this class reads or modifies it.
    */
   public final e0.k0_2 state;
   public final int kind;

   public PageEntryLambda(e0.k0_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Values 0 through 8 map one to one onto the listed functions, and 9 or any value outside
      // that range runs MsgKt$Msg$4$1.compute.
      switch (this.kind) {
         case 0:
            return CollectKt$CollectPage$2$1.compute(this.state);
         case 1:
            return ConversationKt$ChatScreen$2$1.compute(this.state);
         case 2:
            return ConversationKt$ChatScreen$4$1.compute(this.state);
         case 3:
            return ConversationKt$ChatScreen$5$1.compute(this.state);
         case 4:
            return FilterKt$Filter$4$1.compute(this.state);
         case 5:
            return FilterKt$FilterModalContent$2$3$2$4$1.compute(this.state);
         case 6:
            return FootKt$FootPage$2$1.compute(this.state);
         case 7:
            return ForSaleGoodsKt$ForSaleGoods$2$1.compute(this.state);
         case 8:
            return GoodsKt$Goods$2$1.compute(this.state);
         default:
            return MsgKt$Msg$4$1.compute(this.state);
      }
   }
}
