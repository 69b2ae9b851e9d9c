/*
 * Runs one of four composable button lambdas from two screens, forwarding the scope object,
 * Composer and changed flags from invoke.
 */
package com.selvalin;

import androidx.compose.runtime.Composer;

import com.selvalin.lambdas.z1_2;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonLambda3 implements Function3 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public ComposableSingletonLambda3(int variant) {
    this.variant=variant;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    // The first argument must be a z1_2, and it is passed untouched to every branch.
    z1_2 layoutScope=(z1_2)p1;
    Composer composer=(Composer)p2;
    int changed=((Integer)p3).intValue();
    switch (this.variant) {
      case 0:
      {
        return ComposableSingletons$CurrentLocationScreenKt.lastKnownLocationButton(layoutScope,composer,changed);
      }
      case 1:
      {
        return ComposableSingletons$CurrentLocationScreenKt.currentLocationButton(layoutScope,composer,changed);
      }
      case 2:
      {
        return ComposableSingletons$LocationPermissionsKt.continueButton(layoutScope,composer,changed);
      }
      // Every variant other than 0 to 2 runs dismissButton, so variant 3 and any out-of-range
      // value behave alike.
      default:
      {
        return ComposableSingletons$LocationPermissionsKt.dismissButton(layoutScope,composer,changed);
      }
    }
  }
}
