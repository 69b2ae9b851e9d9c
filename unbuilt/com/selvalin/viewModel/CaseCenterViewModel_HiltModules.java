/*
 * Registers CaseCenterViewModel with Hilt through two nested modules keyed by the same class.
 * KeyModule, in ActivityRetainedComponent, puts true into the HiltViewModelMap.KeySet map, marking
 * the class as a Hilt view model. BindsModule, in ViewModelComponent, binds the injected instance
 * as a ViewModel in the HiltViewModelMap map.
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
    topLevelClass = CaseCenterViewModel.class
)
public final class CaseCenterViewModel_HiltModules {
  /**
   * Private, so the outer holder cannot be instantiated from outside.
   */
  private CaseCenterViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CaseCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CaseCenterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CaseCenterViewModel vm);
  }
}
