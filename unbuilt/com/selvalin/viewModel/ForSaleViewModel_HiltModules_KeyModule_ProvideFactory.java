/*
 * Supplies the Boolean that marks ForSaleViewModel in Hilt's key set. create returns one shared
 * factory, and get and provide both return KeyModule.provide's true.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ForSaleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static boolean provide() {
    return ForSaleViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public static ForSaleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class delays building INSTANCE until create first reads it. Class initialization
   * runs once, so every caller gets the same factory.
   */
  public static final class InstanceHolder {
    static final ForSaleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForSaleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
