/*
 * Stores a string, a Function2 content block and a Function0 callback, and on invoke passes all
 * three plus the Composer and int to MyCustomDialogKt. Kind 0 goes to showDialogContent, and any
 * other kind goes to showDialogBody.
 */
package com.selvalin.components;

import i1.Composer;

import zd.Function0;
import zd.Function2;

public final class CustomDialogLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function2 content;
    public final Function0 callback;

    public CustomDialogLambda(String text, Function2 content, Function0 callback, int kind) {
        this.kind = kind;
        this.text = text;
        this.content = content;
        this.callback = callback;
    }

    @Override // zd.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // Both branches receive the same stored trio in the same order, so the stored values are
        // identical for either kind.
        switch (kind) {
            case 0:
                return MyCustomDialogKt.showDialogContent(this.text, this.content, this.callback, composer, intValue);
            default:
                return MyCustomDialogKt.showDialogBody(this.text, this.content, this.callback, composer, intValue);
        }
    }
}
