/*
 * Builds DetailViewModel instances for Dagger. create wraps a Provider of SavedStateHandle, and
 * each get() fetches a handle and passes it to newInstance, which constructs a new view model, so
 * repeated calls yield distinct instances.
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
public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create.
   */
  private DetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DetailViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static DetailViewModel_Factory create(Provider<SavedStateHandle> provider) {
    return new DetailViewModel_Factory(provider);
  }

  public static DetailViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new DetailViewModel(savedStateHandle);
  }
}
