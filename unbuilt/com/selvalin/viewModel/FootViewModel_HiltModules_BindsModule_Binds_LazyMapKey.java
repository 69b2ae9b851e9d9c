/*
 * Carries FootViewModel's fully qualified name for the lazy class key. The typed field keeps the
 * class alive through shrinking, and the annotation lets the name follow a rename.
 */
package com.selvalin.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FootViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.selvalin.viewModel.FootViewModel";

    @KeepFieldType
    static FootViewModel keepFieldType;

}
