/*
 * Names MsgViewModel as a string key for its key-set entry; the value must match that class's
 * fully qualified name.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MsgViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MsgViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selvalin.viewModel.MsgViewModel";
}
