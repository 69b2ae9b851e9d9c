/*
 * Captures a title, a content string and an index, and on a two-argument call renders them through
 * one of two HelpKt functions chosen by kind.
 */
package com.selvalin.pages;

public final class HelpLambda implements zd.p_2 {
   public final int kind;
   public final String title;
   public final String content;
   public final int index;

   /**
    * Parameters come in the order title, content, index, kind. Kind 0 calls invokeHelpCard2, and
    * any other value calls invokeHtmlToStringContent; both receive the same three captured values.
    */
   public HelpLambda(String title, String content, int index, int kind) {
      this.kind = kind;
      this.title = title;
      this.content = content;
      this.index = index;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      i1.o_2 composer = (i1.o_2)p1;
      int changed = (Integer)p2;
      switch (kind) {
         case 0:
            return HelpKt.invokeHelpCard2(this.title, this.content, this.index, composer, changed);
         default:
            return HelpKt.invokeHtmlToStringContent(this.title, this.content, this.index, composer, changed);
      }
   }
}
