/*
 * Binds a callback and an index to one of two SellKt functions and runs it on a two-argument call,
 * returning its result.
 */
package com.selvalin.pages;

// mode selects which composable runs; index is passed through to it
public final class SellComposableLambda implements zd.p_2 {
   public final int mode;
   public final zd.a_2 callback;
   public final int index;

   /**
    * Takes index, mode, callback in that order. Mode 0 calls xBackComposableWithIndex and any
    * other mode calls xBackComposableAlt; both receive callback before index.
    */
   public SellComposableLambda(int index, int mode, zd.a_2 callback) {
      this.mode = mode;
      this.callback = callback;
      this.index = index;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int mode = this.mode;
      i1.o_2 composer = (i1.o_2)p1;
      int changed = (Integer)p2;
      switch (mode) {
         case 0:
            return SellKt.xBackComposableWithIndex(this.callback, this.index, composer, changed);
         default:
            return SellKt.xBackComposableAlt(this.callback, this.index, composer, changed);
      }
   }
}
