/*
 * Registers MsgViewModel with Hilt's ViewModel lookup through two Dagger modules: BindsModule
 * places the instance in a class-keyed map in the ViewModel component, while KeyModule records the
 * same class key in a key set held by the activity-retained component.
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
    topLevelClass = MsgViewModel.class
)
public final class MsgViewModel_HiltModules {
  private MsgViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MsgViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MsgViewModel msgViewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker; what matters is that the MsgViewModel key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MsgViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
