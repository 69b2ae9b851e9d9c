/*
 * Gives Dagger the key-set value for ForSaleGoodsViewModel. get boxes the static provide, which
 * returns KeyModule.provide's constant true, and create always returns the same holder-held
 * instance.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ForSaleGoodsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static boolean provide() {
    return ForSaleGoodsViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public static ForSaleGoodsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * INSTANCE is created lazily when InstanceHolder is first loaded. JVM class initialization runs
   * exactly once, so concurrent calls to create share one object.
   */
  public static final class InstanceHolder {
    static final ForSaleGoodsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForSaleGoodsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
