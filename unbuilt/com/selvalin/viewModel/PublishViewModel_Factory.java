/*
 * Builds PublishViewModel instances: create keeps a SavedStateHandle provider, and each get call
 * fetches a fresh handle from it and passes that to newInstance, which invokes the
 * PublishViewModel constructor.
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
public final class PublishViewModel_Factory implements Factory<PublishViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private PublishViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PublishViewModel get() {
    // Every call produces a new PublishViewModel; nothing is cached in this factory.
    return newInstance(savedStateHandleProvider.get());
  }

  public static PublishViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PublishViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Allows building a PublishViewModel from a handle the caller already holds, skipping the stored
   * provider.
   */
  public static PublishViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new PublishViewModel(savedStateHandle);
  }
}
