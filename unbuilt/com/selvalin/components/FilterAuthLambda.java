/*
 * Captures a modifier, text, a value-change Function1, a content Function2 and two flag words,
 * then replays them with a Composer and int into one of four text field renderers. Kind 0 targets
 * the filter bar, 1 authentication, 2 the price filter, and anything else the verify screen. Two
 * constructors fill the same fields: one takes kind explicitly, and the other fixes kind 0 and
 * takes text first.
 */
package com.selvalin.components;

import com.selvalin.pages.AuthenticationKt;
import com.selvalin.pages.FilterKt;
import com.selvalin.pages.VerifyKt;

import i1.Composer;

import zd.Function1;
import zd.Function2;

public final class FilterAuthLambda implements Function2 {
    public final int kind;
    /**
     * The modifier is forwarded unchanged as the first argument of every target, regardless of
     * which constructor stored it.
     */
    public final androidx.compose.ui.d_2 modifier;
    public final String text;
    public final Function1 onValueChange;
    public final Function2 content;
    /**
     * changed and defaults pass through untouched in every branch, unlike
     * ConfirmDialogContentLambda, which ORs changed with 1.
     */
    public final int changed;
    public final int defaults;

    public FilterAuthLambda(androidx.compose.ui.d_2 modifier, String text, Function1 onValueChange, Function2 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.onValueChange = onValueChange;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The argument order here is text, callback, modifier, content. Swapping the modifier and text
     * positions compared with the first constructor still yields the same field layout, and kind
     * is always 0.
     */
    public FilterAuthLambda(String text, Function1 onValueChange, androidx.compose.ui.d_2 modifier, Function2 content, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // zd.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                // Every branch passes the stored fields in the same order: modifier, text,
                // onValueChange, content, changed, defaults, then the call-time Composer and int.
                return FilterBarKt.invokeCustomTextField2(this.modifier, this.text, this.onValueChange, this.content, this.changed, this.defaults, composer, intValue);
            case 1:
                return AuthenticationKt.authFieldRecompose(this.modifier, this.text, this.onValueChange, this.content, this.changed, this.defaults, composer, intValue);
            case 2:
                return FilterKt.renderPriceField(this.modifier, this.text, this.onValueChange, this.content, this.changed, this.defaults, composer, intValue);
            // Kinds 3 and above all route to the verify screen field.
            default:
                return VerifyKt.RenderVerifyScreenField(this.modifier, this.text, this.onValueChange, this.content, this.changed, this.defaults, composer, intValue);
        }
    }
}
