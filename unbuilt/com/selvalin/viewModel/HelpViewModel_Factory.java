/*
 * Builds HelpViewModel for Dagger. create keeps a SavedStateHandle provider, and get resolves a
 * fresh handle on each call and passes it to newInstance. newInstance invokes the constructor
 * directly for callers that already hold a handle.
 */
package com.selvalin.viewModel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  /**
   * The field holds the provider, not a handle, so the lookup happens at each get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private HelpViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public HelpViewModel get() {
    // No instance is cached: every call builds a new HelpViewModel from whatever handle the
    // provider returns.
    return newInstance(savedStateHandleProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new HelpViewModel_Factory(savedStateHandleProvider);
  }

  public static HelpViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new HelpViewModel(savedStateHandle);
  }
}
