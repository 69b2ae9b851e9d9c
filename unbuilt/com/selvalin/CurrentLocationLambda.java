/*
 * Supplies a fresh initial state from createInitialState on every invoke call.
 */
package com.selvalin;

import kotlin.jvm.functions.Function0;

public final class CurrentLocationLambda implements Function0 {
  @Override
  public final Object invoke() {
    return CurrentLocationScreenKt.createInitialState();
  }
}
