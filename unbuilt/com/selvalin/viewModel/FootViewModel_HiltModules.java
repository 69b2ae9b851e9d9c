/*
 * Puts FootViewModel into Hilt's ViewModel map and into its key-set map under the same lazy
 * class-name key. The first map lives per ViewModel component and supplies the instance. The
 * second lives in the retained activity scope and only marks the class as one Hilt can create.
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
        topLevelClass = FootViewModel.class
)
public final class FootViewModel_HiltModules {
    private FootViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        // @HiltViewModelMap qualifies this map so it stays separate from any other ViewModel map.
        // The instance comes from FootViewModel's own injectable constructor.
        @Binds
        @IntoMap
        @HiltViewModelMap
        @LazyClassKey(
                FootViewModel.class
        )
        public abstract ViewModel binds(FootViewModel viewModel);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        // Only the presence of the key matters; the returned constant true is the same on every
        // call.
        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        @LazyClassKey(
                FootViewModel.class
        )
        public static boolean provide() {
            return true;
        }
    }
}
