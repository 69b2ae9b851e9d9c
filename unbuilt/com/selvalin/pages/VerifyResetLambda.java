/*
 * Holds only kind and, on a no-argument call, returns VerifyKt.emptyAction() for kind 0 or
 * ZhuxiaoCodeKt.createSendingState() for any other kind.
 */
package com.selvalin.pages;

public final class VerifyResetLambda implements zd.a_2 {
   public final int kind;

   public VerifyResetLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = VerifyKt.emptyAction();
            break;
         default:
            result = ZhuxiaoCodeKt.createSendingState();
      }

      return result;
   }
}
