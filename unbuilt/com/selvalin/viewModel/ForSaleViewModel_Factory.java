/*
 * Creates ForSaleViewModel objects for Dagger. create stores a SavedStateHandle provider, and get
 * resolves one handle per call and passes it to newInstance. newInstance can also be called
 * directly with a handle to bypass the provider.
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
public final class ForSaleViewModel_Factory implements Factory<ForSaleViewModel> {
  /**
   * The provider is stored as given, so the handle is not resolved until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ForSaleViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ForSaleViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Because the constructor is private, callers must go through this static method.
   */
  public static ForSaleViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ForSaleViewModel_Factory(savedStateHandleProvider);
  }

  public static ForSaleViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ForSaleViewModel(savedStateHandle);
  }
}
