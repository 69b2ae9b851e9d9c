/*
 * Routes a four-argument call to one of two static header functions, casting the arguments to
 * e0.d_2, int, i1.o_2 and int before choosing by the stored kind.
 */
package com.selvalin.pages;

public final class ComposableFactory4 implements zd.r_2 {
   public final int kind;

   public ComposableFactory4(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      int kind = this.kind;
      e0.d_2 itemScope = (e0.d_2)p1;
      int index = (Integer)p2;
      i1.o_2 composer = (i1.o_2)p3;
      int changed = (Integer)p4;
      // Only kind 0 calls the CollectKt header; every other value, such as 1 or -3, calls the
      // FootKt one.
      switch (kind) {
         case 0:
            return ComposableSingletons$CollectKt.renderFavoritesHeader(itemScope, index, composer, changed);
         default:
            return ComposableSingletons$FootKt.stickyHeader(itemScope, index, composer, changed);
      }
   }
}
