/*
 * Builds MsgViewModel instances: create stores a SavedStateHandle provider, and each get call asks
 * that provider for a handle and hands it to newInstance, which calls the MsgViewModel
 * constructor.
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
public final class MsgViewModel_Factory implements Factory<MsgViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private MsgViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MsgViewModel get() {
    // A new MsgViewModel is built on every call; this factory caches nothing.
    return newInstance(savedStateHandleProvider.get());
  }

  public static MsgViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MsgViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Lets a caller build a MsgViewModel from a handle it already has, without going through the
   * provider.
   */
  public static MsgViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MsgViewModel(savedStateHandle);
  }
}
