/*
 * Packs the arguments of one of two composable calls into a Function2 so they can be replayed
 * later with a Composer and an int. The field kind is fixed by whichever constructor runs, and
 * invoke branches on it. The constructor taking the boolean first sets kind 0, and invoke then
 * routes to ConfirmDialogKt.recomposeConfirmDialog. The modifier-first constructor sets kind 1,
 * which routes to b2_2.a. The shared Object-typed fields hold different types per kind, so
 * invoke's casts only succeed for values stored by the matching constructor.
 */
package com.selvalin.components;

import c2.c1_2;

import e1.b2_2;
import e1.y1_2;

import i1.Composer;

import kd.Function;
import kd.Unit;

import zd.Function0;
import zd.Function2;

public final class ConfirmDialogContentLambda implements Function2 {
    /**
     * Only 0 or 1 is ever stored, because each constructor hard-codes its own value; kind 1 is
     * reached through the default branch.
     */
    public final int kind;
    public final Function0 action;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Function callback;
    /**
     * Both flag words are stored as given; only the kind 1 path alters changed before passing it
     * on.
     */
    public final int changed;
    public final int defaults;

    public ConfirmDialogContentLambda(Function0 action, androidx.compose.ui.d_2 modifier, boolean flag, y1_2 second, c1_2 third, Function2 content, int changed, int defaults) {
        this.kind = 1;
        this.action = action;
        this.first = modifier;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.callback = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // zd.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // In kind 0, first, second and third hold Strings and callback holds a Function0,
                // as set by the boolean-first constructor.
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                String thirdText = (String) this.third;
                Function0 secondAction = (Function0) this.callback;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return ConfirmDialogKt.recomposeConfirmDialog(this.flag, firstText, secondText, thirdText, this.action, secondAction, this.changed, this.defaults, composer, intValue);
            default:
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.first;
                y1_2 secondValue = (y1_2) this.second;
                c1_2 thirdValue = (c1_2) this.third;
                Function2 content = (Function2) this.callback;
                Composer contentComposer = (Composer) p1;
                // changed is ORed with 1 before being passed, so 6 becomes 7 and 7 stays 7. The
                // callee's result is dropped and Unit is returned, whereas kind 0 returns whatever
                // its callee returns.
                b2_2.a(this.action, modifier, this.flag, secondValue, thirdValue, content, contentComposer, i1.i_2.o(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order differs from the other constructor: flag comes first and action fifth,
     * but both are stored in the same fields.
     */
    public ConfirmDialogContentLambda(boolean flag, String first, String second, String third, Function0 action, Function0 callback, int changed, int defaults) {
        this.kind = 0;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }
}
