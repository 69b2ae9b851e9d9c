/*
 * Builds FootViewModel for Dagger from a SavedStateHandle provider. create wraps the provider, get
 * draws a handle and passes it to newInstance, and newInstance calls the constructor directly for
 * callers that already hold a handle.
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
public final class FootViewModel_Factory implements Factory<FootViewModel> {
    /**
     * The provider is stored instead of a handle, so each get resolves its own SavedStateHandle at
     * call time.
     */
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private FootViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public FootViewModel get() {
        // Nothing is cached here: every get asks the provider again and returns a new
        // FootViewModel.
        return newInstance(savedStateHandleProvider.get());
    }

    /**
     * The constructor is private, so this is the only way to obtain a factory.
     */
    public static FootViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider) {
        return new FootViewModel_Factory(savedStateHandleProvider);
    }

    public static FootViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new FootViewModel(savedStateHandle);
    }
}
