/*
 * Stores GoodsViewModel's class name as the lazy key string. The typed field keeps the class from
 * being shrunk away, and the string follows a rename.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GoodsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selvalin.viewModel.GoodsViewModel";

  @KeepFieldType
  static GoodsViewModel keepFieldType;
}
