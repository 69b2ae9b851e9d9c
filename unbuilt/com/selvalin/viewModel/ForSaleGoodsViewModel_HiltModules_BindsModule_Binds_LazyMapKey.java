/*
 * Provides the class-name string used as ForSaleGoodsViewModel's lazy map key. The field typed as
 * that class stops shrinking from removing it, and the string is rewritten along with any rename.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ForSaleGoodsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selvalin.viewModel.ForSaleGoodsViewModel";

  @KeepFieldType
  static ForSaleGoodsViewModel keepFieldType;
}
