/*
 * Registers ForSaleGoodsViewModel twice under one lazy class-name key. BindsModule supplies the
 * instance inside each ViewModel component. KeyModule adds the key to a retained-scope key set
 * naming the ViewModels Hilt can build.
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
    topLevelClass = ForSaleGoodsViewModel.class
)
public final class ForSaleGoodsViewModel_HiltModules {
  private ForSaleGoodsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ForSaleGoodsViewModel.class)
    public abstract ViewModel binds(ForSaleGoodsViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The KeySet entry needs only its key, and the value is fixed at true.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ForSaleGoodsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
