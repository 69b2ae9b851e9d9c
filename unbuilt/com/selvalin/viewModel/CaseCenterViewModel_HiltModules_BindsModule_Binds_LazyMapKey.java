/*
 * Holds BindsModule's map key as a class-name string that shrinkers rewrite if CaseCenterViewModel
 * is renamed, while the typed field keeps that class.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CaseCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.selvalin.viewModel.CaseCenterViewModel";

  @KeepFieldType
  static CaseCenterViewModel keepFieldType;
}
