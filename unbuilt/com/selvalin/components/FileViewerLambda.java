/*
 * Keeps a File and an int of change flags so an image composable from ImageBrowserScreenKt can be
 * called again with a new Composer. Id 0 calls imageFileContent and any other id calls
 * imageFilePreview. invoke casts and unboxes both arguments before choosing, so bad argument types
 * fail the same way for either branch.
 */
package com.selvalin.components;

import i1.Composer;

import java.io.File;

import zd.Function2;

public final class FileViewerLambda implements Function2 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final File f$0;
    public final int f$1;

    /**
     * changedFlags is the stored flag word passed as the second argument to the target. The int
     * given to invoke is passed separately, as the last argument.
     */
    public FileViewerLambda(File file, int changedFlags, int classId) {
        this.$r8$classId = classId;
        this.f$0 = file;
        this.f$1 = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        int classId = this.$r8$classId;
        int changedFlags = this.f$1;
        File file = this.f$0;
        switch (classId) {
            case 0:
                return ImageBrowserScreenKt.imageFileContent(file, changedFlags, composer, intValue);
            default:
                return ImageBrowserScreenKt.imageFilePreview(file, changedFlags, composer, intValue);
        }
    }
}
