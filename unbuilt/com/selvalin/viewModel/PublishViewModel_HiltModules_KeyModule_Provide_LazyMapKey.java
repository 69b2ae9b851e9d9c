/*
 * Names PublishViewModel as a string key for its key-set entry; the string must equal that class's
 * fully qualified name.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PublishViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PublishViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvalin.viewModel.PublishViewModel";
}
