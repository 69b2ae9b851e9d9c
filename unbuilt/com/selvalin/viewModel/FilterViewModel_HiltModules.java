/*
 * Registers FilterViewModel with Hilt through two map bindings that share one lazy class key.
 * BindsModule, installed in each ViewModel's component, maps that key to the injected instance.
 * KeyModule, installed in the retained activity scope, adds the same key to a key-set map that
 * records which classes Hilt can build.
 */
package com.selvalin.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = FilterViewModel.class
)
public final class FilterViewModel_HiltModules {
    private FilterViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        // This method is abstract, so Dagger simply passes the injected FilterViewModel through as
        // a ViewModel. @LazyClassKey keys the entry by class name, so the class need not be loaded
        // to build the map.
        @Binds
        @IntoMap
        @HiltViewModelMap
        @LazyClassKey(
                FilterViewModel.class
        )
        public abstract ViewModel binds(FilterViewModel viewModel);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        // The value true never varies. The KeySet map only records that the FilterViewModel key is
        // present.
        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        @LazyClassKey(
                FilterViewModel.class
        )
        public static boolean provide() {
            return true;
        }
    }
}
