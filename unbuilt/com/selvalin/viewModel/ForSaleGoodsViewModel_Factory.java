/*
 * Constructs ForSaleGoodsViewModel on demand from a SavedStateHandle provider. create is the only
 * entry point and stores the provider. Each get then fetches a handle and hands it to newInstance,
 * which calls the constructor directly.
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
public final class ForSaleGoodsViewModel_Factory implements Factory<ForSaleGoodsViewModel> {
  /**
   * A Provider is kept rather than a resolved handle, so the lookup is deferred to each get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ForSaleGoodsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ForSaleGoodsViewModel get() {
    // Produces a new ForSaleGoodsViewModel on every call; this factory holds no cached instance.
    return newInstance(savedStateHandleProvider.get());
  }

  public static ForSaleGoodsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ForSaleGoodsViewModel_Factory(savedStateHandleProvider);
  }

  public static ForSaleGoodsViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ForSaleGoodsViewModel(savedStateHandle);
  }
}
