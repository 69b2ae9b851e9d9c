/*
 * Builds CollectViewModel instances for Dagger. create wraps a Provider of SavedStateHandle, and
 * each get() fetches a handle from it and passes it to newInstance, which constructs a new view
 * model, so repeated calls yield distinct instances.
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
public final class CollectViewModel_Factory implements Factory<CollectViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create.
   */
  private CollectViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CollectViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  public static CollectViewModel_Factory create(Provider<SavedStateHandle> provider) {
    return new CollectViewModel_Factory(provider);
  }

  public static CollectViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new CollectViewModel(savedStateHandle);
  }
}
