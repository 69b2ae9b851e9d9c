/*
 * Keeps a text, a Function0 action and an int of change flags so a row composable can be called
 * again with a new Composer. Id 0 calls ImageBrowserScreenKt.imageBrowserTitleBar and any other id
 * calls SettingKt.renderSettingItem.
 */
package com.selvalin.components;

import com.selvalin.pages.SettingKt;

import i1.Composer;

import zd.Function0;
import zd.Function2;

public final class ImageOrSettingLambda implements Function2 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final Function0 f$0;
    public final int f$1;
    public final String f$2;

    /**
     * The text is stored in f$2 although it is the first argument. invoke reads it back and passes
     * it first, so both targets get text, action and flags in that order.
     */
    public ImageOrSettingLambda(String text, Function0 action, int changedFlags, int classId) {
        this.$r8$classId = classId;
        this.f$2 = text;
        this.f$0 = action;
        this.f$1 = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        int classId = this.$r8$classId;
        int changedFlags = this.f$1;
        Function0 action = this.f$0;
        String text = this.f$2;

        switch (classId) {
            case 0:
                return ImageBrowserScreenKt.imageBrowserTitleBar(text, action, changedFlags, composer, intValue);
            default:
                return SettingKt.renderSettingItem(text, action, changedFlags, composer, intValue);
        }
    }
}
