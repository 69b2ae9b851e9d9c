/*
 * Restarts one of three composables. It holds a boolean, two untyped arguments and a changed
 * value, and casts them back to the target's parameter types when invoked.
 */
package com.selvalin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.d_2;

import i1.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r3.g_2;

import w0.h1_2;
import w0.h_2;
import w0.r1_2;

public final class ComposableRecomposeLambda2 implements Function2 {
  public final boolean flag;
  public final Object firstArg;
  public final Object secondArg;
  public final int changed;
  // Selects which composable is restarted.
  public final int variant;

  public ComposableRecomposeLambda2(boolean flag, Object firstArg, Object secondArg, int changed, int variant) {
    this.variant=variant;
    this.flag=flag;
    this.firstArg=firstArg;
    this.secondArg=secondArg;
    this.changed=changed;
  }

  /**
   * Fixes variant 1, so the modifier and callback sit where case 1 casts them back.
   */
  public ComposableRecomposeLambda2(d_2 modifier, Function0 callback, boolean flag, int changed) {
    this.variant=1;
    this.firstArg=modifier;
    this.secondArg=callback;
    this.flag=flag;
    this.changed=changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (this.variant) {
      case 0:
      {
        return LocationPermissionsKt.recomposePermissionItem(this.flag,(String)this.firstArg,(Function0)this.secondArg,this.changed,(Composer)p1,((Integer)p2).intValue());
      }
      case 1:
      {
        Composer composer=(Composer)p1;
        // Case 1 and the default set the lowest bit of changed before passing it to i_2.o, so 6
        // becomes 7 and 7 stays 7. Case 0 passes changed as stored.
        h_2.c((d_2)this.firstArg,(Function0)this.secondArg,this.flag,composer,i_2.o(this.changed | 1));
        return Unit.INSTANCE;
      }
      // Any variant other than 0 or 1 comes here, and wrong argument types fail only at invoke.
      default:
      {
        Composer composer2=(Composer)p1;
        r1_2.a(this.flag,(g_2)this.firstArg,(h1_2)this.secondArg,composer2,i_2.o(this.changed | 1));
        return Unit.INSTANCE;
      }
    }
  }
}
