/*
 * Runs one of three parameterless composable lambdas, chosen by variant, passing on the Composer
 * and changed flags received by invoke.
 */
package com.selvalin;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda2 implements Function2 {
  // Selects which lambda body this instance runs.
  public final int variant;

  public ComposableSingletonLambda2(int variant) {
    this.variant=variant;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // A non-Composer or non-Integer argument throws ClassCastException.
    Composer composer=(Composer)p1;
    int changed=((Integer)p2).intValue();
    switch (this.variant) {
      case 0:
      {
        return ComposableSingletons$LocationPermissionsScreenKt.locationSettingsContent(composer,changed);
      }
      case 1:
      {
        return ComposableSingletons$MainActivityKt.myAppDefault(composer,changed);
      }
      // Variants other than 0 and 1, including negatives, run myAppAlternate.
      default:
      {
        return ComposableSingletons$MainActivityKt.myAppAlternate(composer,changed);
      }
    }
  }
}
