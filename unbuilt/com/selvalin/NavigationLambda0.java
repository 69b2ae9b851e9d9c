/*
 * Packs the arguments of one of eight click handlers into five untyped slots and replays them when
 * invoked, so each handler can be stored as a no-argument callback. Typed constructors fix the
 * variant and spread their arguments over the slots in a non-positional order. Invoke reads the
 * slots in a matching order, so each handler receives its arguments in the constructor's order.
 * Any change to a constructor's slot assignments must be mirrored in its case, or a cast fails at
 * invoke.
 */
package com.selvalin;

import android.content.Context;

import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.PermissionState;
import com.selvalin.components.FormItemKt;
import com.selvalin.components.SelectItemItemType;
import com.selvalin.pages.AppUpgradeKt;
import com.selvalin.pages.CouponListKt;
import com.selvalin.pages.FilterKt;
import com.selvalin.pages.MsgKt;
import com.selvalin.viewModel.ConversationListViewModel;
import com.selvalin.viewModel.FilterViewModel;
import com.selvalin.viewModel.InfoChitchatModel;
import com.selvalin.viewModel.UpdateViewModel;

import e0.k0_2;

import i1.s1_2;
import i1.z3_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import t1.t_2;

import w2.v1_2;

import zd.r_2;

public final class NavigationLambda0 implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;
  /**
   * The five slots carry different types for each variant, and only the case that reads them fixes
   * their meaning.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;

  /**
   * Stores arguments positionally, so variants 1 and 2, which read first to fifth in order,
   * receive arg1 to arg5 unchanged.
   */
  public NavigationLambda0(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int variant) {
    this.variant=variant;
    this.first=arg1;
    this.second=arg2;
    this.third=arg3;
    this.fourth=arg4;
    this.fifth=arg5;
  }

  // The boolean only distinguishes this overload, which stores the last two arguments in swapped order.
  public NavigationLambda0(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int variant, boolean marker) {
    this.variant=variant;
    this.first=arg1;
    this.second=arg2;
    this.third=arg3;
    // With arg4 in fifth and arg5 in fourth, variants 5 and 6, which read fifth before fourth,
    // receive arg4 and then arg5, keeping the caller's order.
    this.fifth=arg4;
    this.fourth=arg5;
  }

  /**
   * Fixes variant 0. For example, permissionsState goes to third and otherPermissionState to
   * second, and case 0 reads third before second, which restores the original order.
   */
  public NavigationLambda0(PermissionState permissionState, MultiplePermissionsState permissionsState, PermissionState otherPermissionState, Context context, s1_2 state) {
    this.variant=0;
    this.first=permissionState;
    this.third=permissionsState;
    this.second=otherPermissionState;
    this.fifth=context;
    this.fourth=state;
  }

  public NavigationLambda0(UpdateViewModel updateViewModel, Context context, s1_2 firstState, s1_2 secondState, s1_2 thirdState) {
    this.variant=3;
    this.first=updateViewModel;
    this.fifth=context;
    this.fourth=firstState;
    this.second=secondState;
    this.third=thirdState;
  }

  /**
   * Fixes variant 4. secondState sits in third, and case 4 reads it last.
   */
  public NavigationLambda0(CoroutineScope scope, v1_2 value, Context context, s1_2 firstState, s1_2 secondState) {
    this.variant=4;
    this.first=scope;
    this.second=value;
    this.fifth=context;
    this.fourth=firstState;
    this.third=secondState;
  }

  /**
   * Fixes variant 7, which no case names, so it reaches the default branch.
   */
  public NavigationLambda0(CoroutineScope scope, Context context, ConversationListViewModel viewModel, s1_2 firstState, s1_2 secondState) {
    this.variant=7;
    this.first=scope;
    this.fifth=context;
    this.second=viewModel;
    this.third=firstState;
    this.fourth=secondState;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
      {
        return LocationPermissionsScreenKt.onPermissionsButtonClick((PermissionState)this.first,(MultiplePermissionsState)this.third,(PermissionState)this.second,(Context)this.fifth,(s1_2)this.fourth);
      }
      case 1:
      {
        return MainActivityKt.onBottomNavItemClick((NavDestination)this.first,(BottomNavItem)this.second,(InfoChitchatModel)this.third,(NavHostController)this.fourth,(Context)this.fifth);
      }
      case 2:
      {
        return FormItemKt.onSelectItemClick((SelectItemItemType)this.first,(Function1)this.second,(Function1)this.third,(s1_2)this.fourth,(s1_2)this.fifth);
      }
      case 3:
      {
        return AppUpgradeKt.onUpgradeClick((UpdateViewModel)this.first,(Context)this.fifth,(s1_2)this.fourth,(s1_2)this.second,(s1_2)this.third);
      }
      case 4:
      {
        return CouponListKt.onCouponClick((CoroutineScope)this.first,(v1_2)this.second,(Context)this.fifth,(s1_2)this.fourth,(s1_2)this.third);
      }
      case 5:
      {
        return FilterKt.onOptionSelected((FilterViewModel)this.first,(Option)this.second,(CoroutineScope)this.third,(z3_2)this.fifth,(k0_2)this.fourth);
      }
      case 6:
      {
        return FilterKt.onFilterValueClick((r_2)this.first,(String)this.second,(String)this.third,(t_2)this.fifth,(String)this.fourth);
      }
      // Any variant below 0 or from 7 upward runs onConversationClick.
      default:
      {
        return MsgKt.onConversationClick((CoroutineScope)this.first,(Context)this.fifth,(ConversationListViewModel)this.second,(z3_2)this.third,(s1_2)this.fourth);
      }
    }
  }
}
