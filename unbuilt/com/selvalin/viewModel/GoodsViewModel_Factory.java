/*
 * Produces GoodsViewModel for Dagger from a SavedStateHandle provider. create wraps the provider,
 * get resolves a handle and forwards it to newInstance, and newInstance calls the constructor
 * directly.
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
public final class GoodsViewModel_Factory implements Factory<GoodsViewModel> {
  /**
   * Storing the provider defers resolving the handle until each call to get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private GoodsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public GoodsViewModel get() {
    // Each call makes a new GoodsViewModel; nothing is cached or reused here.
    return newInstance(savedStateHandleProvider.get());
  }

  public static GoodsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new GoodsViewModel_Factory(savedStateHandleProvider);
  }

  public static GoodsViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new GoodsViewModel(savedStateHandle);
  }
}
