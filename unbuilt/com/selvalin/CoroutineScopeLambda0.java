/*
 * Defers one of two actions on a stored CoroutineScope until invoked; the variant chooses which.
 */
package com.selvalin;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import u.s1_2;

public final class CoroutineScopeLambda0 implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final CoroutineScope scope;

  public CoroutineScopeLambda0(CoroutineScope scope, int variant) {
    this.variant=variant;
    this.scope=scope;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
      {
        return CurrentLocationScreenKt.launchInScope(this.scope);
      }
      default:
      {
        // Any nonzero variant hands only the scope's coroutine context to s1_2.h, not the scope
        // itself.
        return s1_2.h(this.scope.getCoroutineContext());
      }
    }
  }
}
