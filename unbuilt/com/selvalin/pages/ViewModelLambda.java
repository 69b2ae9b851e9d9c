/*
 * Wraps one captured object and, on a no-argument call, runs one of nine actions on it, chosen by
 * kind. The object is stored untyped and cast inside the selected branch to t1.t_2, one of six
 * view-model classes, ContractMessage or RecycleMerchantModel. The kind given at construction
 * therefore fixes the object type the caller must supply. The chosen action's result is returned
 * unchanged.
 */
package com.selvalin.pages;

import com.selvalin.components.msgComp.ContractMessage;
import com.selvalin.viewModel.CollectViewModel;
import com.selvalin.viewModel.DetailViewModel;
import com.selvalin.viewModel.FootViewModel;
import com.selvalin.viewModel.ForSaleGoodsViewModel;
import com.selvalin.viewModel.GoodsViewModel;
import com.selvalin.viewModel.InfoViewModel;
import com.selvalin.viewModel.RecycleMerchantModel;

// kind selects the action and the type the captured object is cast to
public final class ViewModelLambda implements zd.a_2 {
   /**
    * May hold a t1.t_2 for kind 0 or a ContractMessage for kind 2 rather than a view model. A
    * mismatched object throws ClassCastException only when invoke runs.
    */
   public final Object viewModel;
   public final int kind;

   public ViewModelLambda(Object viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Kind 8 or any out-of-range value, such as -1, reaches the default, which casts to
      // RecycleMerchantModel and calls RecycleMsgServiceKt.fetchCooperativeValuePage.
      switch (this.kind) {
         case 0:
            result = FilterKt$FilterModalContent$2$3$2$3$1.compute((t1.t_2)this.viewModel);
            break;
         case 1:
            result = CollectKt.refreshProducts((CollectViewModel)this.viewModel);
            break;
         case 2:
            result = ConversationKt.forwardContractMessageItem((ContractMessage)this.viewModel);
            break;
         case 3:
            result = FootKt.refreshProducts((FootViewModel)this.viewModel);
            break;
         case 4:
            result = ForSaleGoodsKt.refreshList((ForSaleGoodsViewModel)this.viewModel);
            break;
         case 5:
            result = GoodDetailKt.invokeCollectAction((DetailViewModel)this.viewModel);
            break;
         case 6:
            result = GoodsKt.refreshGoods((GoodsViewModel)this.viewModel);
            break;
         case 7:
            result = MyKt.refreshData((InfoViewModel)this.viewModel);
            break;
         default:
            result = RecycleMsgServiceKt.fetchCooperativeValuePage((RecycleMerchantModel)this.viewModel);
      }

      return result;
   }
}
