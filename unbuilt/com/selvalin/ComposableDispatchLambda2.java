/*
 * Restarts one of thirty composable functions by number. The constructor fixes a variant and a
 * changed value. Each invoke call forwards that stored value, the Composer given as the first
 * argument and the integer given as the second to the function the variant selects. Both fields
 * are final, so an instance reaches the same target with the same changed value every time it is
 * invoked.
 */
package com.selvalin;

import androidx.compose.runtime.Composer;

import com.selvalin.components.AcIconListKt;
import com.selvalin.components.CustomerPopupKt;
import com.selvalin.components.FormItemKt;
import com.selvalin.components.GoodListKt;
import com.selvalin.components.GreetingForHourKt;
import com.selvalin.components.StickerPickerKt;
import com.selvalin.components.detail.DescContentKt;
import com.selvalin.components.detail.GoodPointsKt;
import com.selvalin.components.detail.MyGoldTagKt;
import com.selvalin.components.detail.OrderTabsKt;
import com.selvalin.pages.AppUpgradeKt;
import com.selvalin.pages.AuthenticationKt;
import com.selvalin.pages.AuthnameKt;
import com.selvalin.pages.ConversationKt;
import com.selvalin.pages.CouponListKt;
import com.selvalin.pages.FilterKt;
import com.selvalin.pages.ForSaleKt;
import com.selvalin.pages.GoodDetailKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda2 implements Function2 {
  // Selects which composable is restarted.
  public final int variant;
  /**
   * Passed as the first argument to every target exactly as stored, and never combined with the
   * flags given to invoke.
   */
  public final int changed;

  /**
   * The arguments come in the order changed, variant, the reverse of the assignments below. For
   * example, new ComposableDispatchLambda2(8, 0) selects variant 0, CurrentLocationScreen, with
   * changed 8; it does not select GoodList.
   */
  public ComposableDispatchLambda2(int changed, int variant) {
    this.variant=variant;
    this.changed=changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // The first argument must be a Composer and the second an Integer. Any other type throws
    // ClassCastException, and a null second argument throws NullPointerException when unboxed.
    Composer composer=(Composer)p1;
    int flags=((Integer)p2).intValue();
    // Every branch returns the target's own result directly, so invoke yields whatever that
    // function returns rather than a fixed value.
    switch (this.variant) {
      case 0:
      {
        // Cases 0 to 2 reach screens in this package; the later cases reach components, detail
        // components and pages, grouped by the imported classes.
        return CurrentLocationScreenKt.recomposeCurrentLocationScreen(this.changed,composer,flags);
      }
      case 1:
      {
        return LocationPermissionsScreenKt.recomposeLocationPermissionsScreen(this.changed,composer,flags);
      }
      case 2:
      {
        return MainActivityKt.recomposeMainActivityContent(this.changed,composer,flags);
      }
      case 3:
      {
        return AcIconListKt.recomposeAcIconList(this.changed,composer,flags);
      }
      case 4:
      {
        return CustomerPopupKt.recomposeCustomerPopup(this.changed,composer,flags);
      }
      case 5:
      {
        return CustomerPopupKt.recomposeCustomerPopupContent(this.changed,composer,flags);
      }
      case 6:
      {
        return CustomerPopupKt.recomposeCustomerPopupItem(this.changed,composer,flags);
      }
      case 7:
      {
        return FormItemKt.recomposeFormItem(this.changed,composer,flags);
      }
      case 8:
      {
        return GoodListKt.recomposeGoodList(this.changed,composer,flags);
      }
      case 9:
      {
        return GreetingForHourKt.recomposeGreetingForHour(this.changed,composer,flags);
      }
      case 10:
      {
        return GreetingForHourKt.recomposeGreetingContent(this.changed,composer,flags);
      }
      case 11:
      {
        return GreetingForHourKt.recomposeGreetingItem(this.changed,composer,flags);
      }
      case 12:
      {
        return StickerPickerKt.recomposeStickerPicker(this.changed,composer,flags);
      }
      case 13:
      {
        return DescContentKt.recomposeDescContent(this.changed,composer,flags);
      }
      case 14:
      {
        return GoodPointsKt.recomposeGoodPoints(this.changed,composer,flags);
      }
      case 15:
      {
        return MyGoldTagKt.recomposeMyGoldTag(this.changed,composer,flags);
      }
      case 16:
      {
        return OrderTabsKt.recomposeOrderTabs(this.changed,composer,flags);
      }
      case 17:
      {
        return AppUpgradeKt.recomposeAppUpgrade(this.changed,composer,flags);
      }
      case 18:
      {
        return AuthenticationKt.recomposeAuthentication(this.changed,composer,flags);
      }
      case 19:
      {
        return AuthnameKt.recomposeAuthname(this.changed,composer,flags);
      }
      case 20:
      {
        return ConversationKt.recomposeConversation(this.changed,composer,flags);
      }
      case 21:
      {
        return CouponListKt.recomposeCouponList(this.changed,composer,flags);
      }
      case 22:
      {
        return FilterKt.recomposeFilter(this.changed,composer,flags);
      }
      case 23:
      {
        return ForSaleKt.recomposeForSale(this.changed,composer,flags);
      }
      case 24:
      {
        return ForSaleKt.recomposeForSaleItem(this.changed,composer,flags);
      }
      case 25:
      {
        return GoodDetailKt.recomposeGoodDetail(this.changed,composer,flags);
      }
      case 26:
      {
        return GoodDetailKt.recomposeGoodDetailHeader(this.changed,composer,flags);
      }
      case 27:
      {
        return GoodDetailKt.recomposeGoodDetailContent(this.changed,composer,flags);
      }
      case 28:
      {
        return GoodDetailKt.recomposeGoodDetailFooter(this.changed,composer,flags);
      }
      // Any variant outside 0 to 28, including negative numbers, lands here, so an out-of-range
      // variant restarts GoodDetailItem instead of failing.
      default:
      {
        return GoodDetailKt.recomposeGoodDetailItem(this.changed,composer,flags);
      }
    }
  }
}
