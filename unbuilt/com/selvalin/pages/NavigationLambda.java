/*
 * Binds two captured objects to one of seven single-argument handlers in ForSaleGoodsKt,
 * ForSaleKt, GoodsKt, MyKt, PublishKt, SellKt and ZhuxiaoCodeKt, chosen by kind. On invoke, the
 * captured objects are cast to the types the chosen handler needs. The argument is cast to Integer
 * for kinds 0 and 2 and to Boolean for every other kind, so callers must pass the matching type.
 */
package com.selvalin.pages;

import android.content.Context;

import androidx.navigation.NavController;

import com.selvalin.viewModel.ForSaleGoodsViewModel;
import com.selvalin.viewModel.GoodsViewModel;

import i1.z3_2;

// kind selects the handler and the types the two captured objects are cast to
public final class NavigationLambda implements zd.l_2 {
   /**
    * Stored untyped, so a mismatch between these objects and kind surfaces as ClassCastException
    * only when invoke runs, not at construction.
    */
   public final Object first;
   public final Object second;
   public final int kind;

   public NavigationLambda(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object p1) {
      Object result;
      // Kind 6 or any out-of-range value, such as 7 or -1, reaches ZhuxiaoCodeKt.onCancelResult.
      // That handler needs a NavController as first, an i1.s1_2 as second and a Boolean argument.
      switch (this.kind) {
         case 0:
            result = ForSaleGoodsKt.selectOrderTab((ForSaleGoodsViewModel)this.first, (z3_2)this.second, (Integer)p1);
            break;
         case 1:
            result = ForSaleKt.onValidationResult((zd.a_2)this.first, (i1.s1_2)this.second, (Boolean)p1);
            break;
         case 2:
            result = GoodsKt.selectOrderTab((GoodsViewModel)this.first, (z3_2)this.second, (Integer)p1);
            break;
         case 3:
            result = MyKt.onMessageClick((zd.l_2)this.first, (Context)this.second, (Boolean)p1);
            break;
         case 4:
            result = PublishKt.onPermissionDialogResult((zd.a_2)this.first, (zd.a_2)this.second, (Boolean)p1);
            break;
         case 5:
            result = SellKt.navigateToForSale((NavController)this.first, (Context)this.second, (Boolean)p1);
            break;
         default:
            result = ZhuxiaoCodeKt.onCancelResult((NavController)this.first, (i1.s1_2)this.second, (Boolean)p1);
      }

      return result;
   }
}
