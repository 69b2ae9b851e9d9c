/*
 * Takes a stored text and content Function2, plus a Function2 supplied at call time, and forwards
 * all three with the Composer and int to a text field body. Kind 0 uses the filter bar version,
 * and any other kind uses the search bar version.
 */
package com.selvalin.components;

import i1.Composer;

import zd.Function2;
import zd.Function3;

public final class FilterSearchLambda implements Function3 {
    public final int kind;
    public final String text;
    public final Function2 content;

    public FilterSearchLambda(String text, Function2 content, int kind) {
        this.kind = kind;
        this.text = text;
        this.content = content;
    }

    @Override // zd.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        // The first call-time argument is a Function2 produced by the caller, distinct from the
        // stored content, and is passed as the third argument.
        Function2 innerContent = (Function2) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Integer) p3).intValue();
        switch (kind) {
            case 0:
                return FilterBarKt.invokeCustomTextField2Inner(this.text, this.content, innerContent, composer, intValue);
            default:
                return SearchBarKt.renderTextFieldContent(this.text, this.content, innerContent, composer, intValue);
        }
    }
}
