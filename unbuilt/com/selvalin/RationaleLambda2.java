/*
 * Supplies the title, the text and two buttons of a rationale as composable lambdas. Each reads
 * the same RationaleState and receives the Composer and changed flags from invoke.
 */
package com.selvalin;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RationaleLambda2 implements Function2 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final RationaleState rationaleState;

  public RationaleLambda2(RationaleState rationaleState, int variant) {
    this.variant=variant;
    this.rationaleState=rationaleState;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Both arguments are cast before the switch, so wrong types fail even for a valid variant.
    Composer composer=(Composer)p1;
    int changed=((Integer)p2).intValue();
    switch (this.variant) {
      case 0:
      {
        return LocationPermissionsKt.rationaleTitle(this.rationaleState,composer,changed);
      }
      case 1:
      {
        return LocationPermissionsKt.rationaleText(this.rationaleState,composer,changed);
      }
      case 2:
      {
        return LocationPermissionsKt.rationaleConfirmButton(this.rationaleState,composer,changed);
      }
      // Variant 3 and every out-of-range value render the dismiss button.
      default:
      {
        return LocationPermissionsKt.rationaleDismissButton(this.rationaleState,composer,changed);
      }
    }
  }
}
