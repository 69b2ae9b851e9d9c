/*
 * Hands Dagger the key-set value for FilterViewModel. create returns one shared factory, and both
 * get and the static provide end in KeyModule.provide, so every call yields true.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class FilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static FilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return FilterViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return FilterViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * Holder idiom: INSTANCE is built the first time create touches this class. JVM class
     * initialization makes that happen once, even across threads.
     */
    public static final class InstanceHolder {
        static final FilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
