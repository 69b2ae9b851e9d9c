/*
 * Dispatches a two-argument call to one of thirty static functions spread over several
 * ComposableSingletons classes. The kind fixed at construction chooses which function runs. Both
 * arguments are cast and unboxed once before the switch, then passed unchanged to the chosen
 * function, and its return value is handed back as is. One instance therefore stands for exactly
 * one of these functions for its whole lifetime.
 */
package com.selvalin.pages;

public final class ComposableFactory2 implements zd.p_2 {
   /**
    * Fixed at construction. Values 0 through 28 each pick one function, and every other value,
    * including negatives, reaches the default branch.
    */
   public final int kind;

   public ComposableFactory2(int kind) {
      this.kind = kind;
   }

   /**
    * Casts the first argument to i1.o_2 and unboxes the second as an int. A null second argument
    * throws NullPointerException and a wrong type throws ClassCastException, both before any
    * function runs, whatever kind is.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      i1.o_2 composer = (i1.o_2)p1;
      int changed = (Integer)p2;
      // Kind 28 calls codeHint, while 29, 100 or -1 all fall to the default and call
      // phoneNumberHint. A new case numbered 29 or above would therefore take over callers that
      // now reach phoneNumberHint through the default.
      switch (kind) {
         case 0:
            return ComposableSingletons$AuthenticationKt.renderNameHint(composer, changed);
         case 1:
            return ComposableSingletons$AuthenticationKt.renderIdNumberHint(composer, changed);
         case 2:
            return ComposableSingletons$ConversationKt.messageInputHint(composer, changed);
         case 3:
            return ComposableSingletons$ConversationKt.optionOneItem(composer, changed);
         case 4:
            return ComposableSingletons$ConversationKt.optionTwoItem(composer, changed);
         case 5:
            return ComposableSingletons$ConversationKt.closeIconButton(composer, changed);
         case 6:
            return ComposableSingletons$ConversationKt.messageInputPlaceholder(composer, changed);
         case 7:
            return ComposableSingletons$ConversationKt.sendImageIconButton(composer, changed);
         case 8:
            return ComposableSingletons$ConversationKt.sendFileIconButton(composer, changed);
         case 9:
            return ComposableSingletons$ConversationKt.emptyContent(composer, changed);
         case 10:
            return ComposableSingletons$ConversationKt.menuBackIconButton(composer, changed);
         case 11:
            return ComposableSingletons$FilterKt.lowestPriceLabel(composer, changed);
         case 12:
            return ComposableSingletons$FilterKt.highestPriceLabel(composer, changed);
         case 13:
            return ComposableSingletons$ForSaleKt.hintText(composer, changed);
         case 14:
            return ComposableSingletons$ForSaleKt.verifyTip(composer, changed);
         case 15:
            return ComposableSingletons$GoodDetailKt.backIcon(composer, changed);
         case 16:
            return ComposableSingletons$HelpKt.accountTradingHelpContent(composer, changed);
         case 17:
            return ComposableSingletons$HelpKt.accountUnbanHelpContent(composer, changed);
         case 18:
            return ComposableSingletons$HelpKt.downPaymentPlanContent(composer, changed);
         case 19:
            return ComposableSingletons$HelpKt.refundGuaranteeHelpContent(composer, changed);
         case 20:
            return ComposableSingletons$HelpKt.installmentNoticeContent(composer, changed);
         case 21:
            return ComposableSingletons$HelpKt.steamTopUpHelpContent(composer, changed);
         case 22:
            return ComposableSingletons$HelpKt.cdkExchangeGuideContent(composer, changed);
         case 23:
            return ComposableSingletons$HelpKt.gachaNoticeContent(composer, changed);
         case 24:
            return ComposableSingletons$HelpKt.processStepsContent(composer, changed);
         case 25:
            return ComposableSingletons$HelpKt.accountBindingHelpContent(composer, changed);
         case 26:
            return ComposableSingletons$HelpKt.accountRecoveryHelpContent(composer, changed);
         case 27:
            return ComposableSingletons$LoginKt.phoneNumberLabel(composer, changed);
         case 28:
            return ComposableSingletons$LoginKt.codeHint(composer, changed);
         default:
            return ComposableSingletons$LoginKt.phoneNumberHint(composer, changed);
      }
   }
}
