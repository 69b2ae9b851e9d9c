/*
 * Adds GoodsViewModel to Hilt's ViewModel map and to its key-set map under the same lazy
 * class-name key. BindsModule supplies the instance per ViewModel component. KeyModule records the
 * key in the retained activity scope.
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
    topLevelClass = GoodsViewModel.class
)
public final class GoodsViewModel_HiltModules {
  private GoodsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger routes the injected GoodsViewModel into the map as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GoodsViewModel.class)
    public abstract ViewModel binds(GoodsViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The KeySet map only records the key, so the value is fixed at true.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(GoodsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
