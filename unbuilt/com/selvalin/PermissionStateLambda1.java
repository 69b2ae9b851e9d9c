/*
 * Wraps one of two permission callbacks that take a Boolean. It binds a PermissionState and an
 * s1_2 so the caller supplies only the flag.
 */
package com.selvalin;

import com.google.accompanist.permissions.PermissionState;

import i1.s1_2;

import kotlin.jvm.functions.Function1;

public final class PermissionStateLambda1 implements Function1 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final PermissionState permissionState;
  public final s1_2 state;

  public PermissionStateLambda1(PermissionState permissionState, s1_2 state, int variant) {
    this.variant=variant;
    this.permissionState=permissionState;
    this.state=state;
  }

  @Override
  public final Object invoke(Object p1) {
    // A null or non-Boolean argument throws before any callback runs.
    boolean flag=((Boolean)p1).booleanValue();
    switch (this.variant) {
      case 0:
      {
        return LocationPermissionsScreenKt.onPermissionChecked(this.permissionState,this.state,flag);
      }
      // Every nonzero variant calls onPermissionChanged.
      default:
      {
        return LocationPermissionsScreenKt.onPermissionChanged(this.permissionState,this.state,flag);
      }
    }
  }
}
