/*
 * Wraps the PublishViewModel key-set provider as a Dagger Factory of Boolean: get calls the static
 * provide, which delegates to KeyModule.provide and so always returns true.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PublishViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PublishViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out the single instance that the holder class creates on first load; the factory keeps
    // no state, so reusing it never changes what get returns.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PublishViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final PublishViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PublishViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
