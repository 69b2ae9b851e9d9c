/*
 * Builds FilterViewModel instances for Dagger. create wraps a Provider of SavedStateHandle, and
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
public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create.
   */
  private FilterViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FilterViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<SavedStateHandle> provider) {
    return new FilterViewModel_Factory(provider);
  }

  public static FilterViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new FilterViewModel(savedStateHandle);
  }
}
