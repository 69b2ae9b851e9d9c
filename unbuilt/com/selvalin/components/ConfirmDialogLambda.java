/*
 * Captures a click action and a text so ConfirmDialogKt.confirmButtonContent can later be called
 * with them, a Composer and unboxed change flags. The constructor takes the text first, but the
 * call passes the action first.
 */
package com.selvalin.components;

import i1.Composer;

import zd.Function0;
import zd.Function2;

public final class ConfirmDialogLambda implements Function2 {
    public final Function0 f$0;
    public final String f$1;

    public ConfirmDialogLambda(String text, Function0 onClick) {
        this.f$0 = onClick;
        this.f$1 = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ConfirmDialogKt.confirmButtonContent(this.f$0, this.f$1, (Composer) composer, ((Integer) changed).intValue());
    }
}
