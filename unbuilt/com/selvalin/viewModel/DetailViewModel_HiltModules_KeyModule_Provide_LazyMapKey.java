/*
 * Holds KeyModule's map key as a class-name string that shrinkers rewrite if DetailViewModel is
 * renamed, while the typed field keeps that class.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class DetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.selvalin.viewModel.DetailViewModel";

  @KeepFieldType
  static DetailViewModel keepFieldType;
}
