/*
 * Binds a MultiplePermissionsState and an s1_2 to one of two change handlers, and supplies the
 * Boolean given to invoke as the third argument.
 */
package com.selvalin;

import com.google.accompanist.permissions.MultiplePermissionsState;

import i1.s1_2;

import kotlin.jvm.functions.Function1;

public final class PermissionsLambda1 implements Function1 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final MultiplePermissionsState permissionsState;
  public final s1_2 state;

  public PermissionsLambda1(MultiplePermissionsState permissionsState, s1_2 state, int variant) {
    this.variant=variant;
    this.permissionsState=permissionsState;
    this.state=state;
  }

  @Override
  public final Object invoke(Object p1) {
    // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean, before
    // either handler runs.
    boolean flag=((Boolean)p1).booleanValue();
    switch (this.variant) {
      case 0:
      {
        return LocationPermissionsKt.onAllPermissionsChanged(this.permissionsState,this.state,flag);
      }
      default:
      {
        // Any nonzero variant goes to LocationPermissionsScreenKt.
        return LocationPermissionsScreenKt.onMultiplePermissionsChanged(this.permissionsState,this.state,flag);
      }
    }
  }
}
