/*
 * Holds the class-name string behind the lazy map key. The typed field keeps FilterViewModel from
 * being stripped when the code is shrunk, and @IdentifierNameString lets a shrinker rewrite the
 * string if it renames the class.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.selvalin.viewModel.FilterViewModel";

    @KeepFieldType
    static FilterViewModel keepFieldType;

}
