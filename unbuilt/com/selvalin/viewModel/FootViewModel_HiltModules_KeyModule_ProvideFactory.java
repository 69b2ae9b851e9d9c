/*
 * Supplies the Boolean for FootViewModel's key-set entry. A single lazily built instance is shared
 * by all callers through create, and get boxes the result of KeyModule.provide, which is always
 * true.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static FootViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return FootViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FootViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static final class InstanceHolder {
        /**
         * The nested holder class defers creating INSTANCE until create first runs. The JVM
         * initializes the class once, so no locking is needed.
         */
        static final FootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FootViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
