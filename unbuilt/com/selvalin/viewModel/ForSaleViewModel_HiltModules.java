/*
 * Gives Hilt two entries for ForSaleViewModel keyed by its class name. BindsModule maps the key to
 * the injected instance per ViewModel component. KeyModule marks the key in a retained-activity
 * key set.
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
    topLevelClass = ForSaleViewModel.class
)
public final class ForSaleViewModel_HiltModules {
  private ForSaleViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: the ForSaleViewModel Dagger already builds is re-exposed as a ViewModel
     * under a lazy class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ForSaleViewModel.class)
    public abstract ViewModel binds(ForSaleViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true carries no choice; the key-set map only checks whether the key is present.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ForSaleViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
