/*
 * Binds a MultiplePermissionsState and an s1_2 to one of two permission-request functions, which
 * runs when invoked with no arguments.
 */
package com.selvalin;

import com.google.accompanist.permissions.MultiplePermissionsState;

import i1.s1_2;

import kotlin.jvm.functions.Function0;

public final class PermissionsLambda0 implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final MultiplePermissionsState permissionsState;
  public final s1_2 state;

  public PermissionsLambda0(MultiplePermissionsState permissionsState, s1_2 state, int variant) {
    this.variant=variant;
    this.permissionsState=permissionsState;
    this.state=state;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
      {
        return LocationPermissionsKt.requestAllPermissions(this.permissionsState,this.state);
      }
      default:
      {
        // Nonzero variants call a function in LocationPermissionsScreenKt, while variant 0 calls
        // one in LocationPermissionsKt, so the two differ in class as well as in name.
        return LocationPermissionsScreenKt.requestMultiplePermissions(this.permissionsState,this.state);
      }
    }
  }
}
