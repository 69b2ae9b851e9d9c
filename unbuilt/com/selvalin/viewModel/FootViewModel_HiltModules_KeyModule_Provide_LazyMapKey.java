/*
 * Records FootViewModel's class name as the key-set entry's lazy key. The typed field keeps the
 * type from being shrunk away, and the string tracks any rename.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FootViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.selvalin.viewModel.FootViewModel";

    @KeepFieldType
    static FootViewModel keepFieldType;

}
