/*
 * Holds a view model and an i1.z3_2 value. When invoked with four arguments, it builds a sticky
 * header through either ForSaleGoodsKt or GoodsKt, chosen by kind, passing both captured values
 * ahead of the four cast arguments.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.ForSaleGoodsViewModel;
import com.selvalin.viewModel.GoodsViewModel;

import i1.z3_2;

public final class ForSaleGoodsLambda implements zd.r_2 {
   /**
    * Declared as androidx.lifecycle.o0_2 and cast inside invoke: to ForSaleGoodsViewModel for kind
    * 0 and to GoodsViewModel otherwise. A view model that does not match the kind throws
    * ClassCastException only when invoke runs.
    */
   public final androidx.lifecycle.o0_2 viewModel;
   public final z3_2 state;
   public final int kind;

   public ForSaleGoodsLambda(androidx.lifecycle.o0_2 viewModel, z3_2 state, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      switch (this.kind) {
         case 0:
            p1 = ForSaleGoodsKt.buildStickyHeader((ForSaleGoodsViewModel)this.viewModel, this.state, (e0.d_2)p1, (Integer)p2, (i1.o_2)p3, (Integer)p4);
            break;
         default:
            p1 = GoodsKt.buildStickyHeader((GoodsViewModel)this.viewModel, this.state, (e0.d_2)p1, (Integer)p2, (i1.o_2)p3, (Integer)p4);
      }

      return p1;
   }
}
