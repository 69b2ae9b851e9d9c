/*
 * Turns one of three actions on a shared RationaleState into a no-argument callback, picked by
 * variant.
 */
package com.selvalin;

import kotlin.jvm.functions.Function0;

public final class RationaleLambda0 implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final RationaleState rationaleState;

  public RationaleLambda0(RationaleState rationaleState, int variant) {
    this.variant=variant;
    this.rationaleState=rationaleState;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
      {
        return LocationPermissionsKt.dismissRationale(this.rationaleState);
      }
      case 1:
      {
        return LocationPermissionsKt.confirmRationale(this.rationaleState);
      }
      // Variants other than 0 and 1 show the rationale, so variant 2 and stray values act alike.
      default:
      {
        return LocationPermissionsKt.showRationale(this.rationaleState);
      }
    }
  }
}
