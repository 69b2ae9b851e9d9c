/*
 * Builds CaseCenterViewModel instances for Dagger. create wraps a Provider of SavedStateHandle,
 * and each get() asks that provider for a handle and passes it to newInstance, which constructs a
 * new view model, so repeated calls yield distinct instances.
 */
package com.selvalin.viewModel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaseCenterViewModel_Factory implements Factory<CaseCenterViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create.
   */
  private CaseCenterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CaseCenterViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static CaseCenterViewModel_Factory create(Provider<SavedStateHandle> provider) {
    return new CaseCenterViewModel_Factory(provider);
  }

  public static CaseCenterViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CaseCenterViewModel(savedStateHandle);
  }
}
