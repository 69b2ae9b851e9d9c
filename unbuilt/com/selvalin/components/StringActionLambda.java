/*
 * Passes the String given to invoke, together with two captured Function1 callbacks and an s1_2
 * value, to one of three FormItemKt handlers. Id 0 calls onTextInput, id 1 calls onTextChanged,
 * and any other id calls onDigitsInput. The text is always the last argument, after the captured
 * values in constructor order.
 */
package com.selvalin.components;

import i1.s1_2;

import zd.Function1;

public final class StringActionLambda implements Function1 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final Function1 f$0;
    public final Function1 f$1;
    public final s1_2 f$2;

    public StringActionLambda(Function1 primary, Function1 secondary, s1_2 state, int classId) {
        this.$r8$classId = classId;
        this.f$0 = primary;
        this.f$1 = secondary;
        this.f$2 = state;
    }

    @Override
    public final Object invoke(Object text) {
        // A non-String value throws ClassCastException, while null passes the cast unchanged.
        switch (this.$r8$classId) {
            case 0:
                return FormItemKt.onTextInput(this.f$0, this.f$1, this.f$2, (String) text);
            case 1:
                return FormItemKt.onTextChanged(this.f$0, this.f$1, this.f$2, (String) text);
            default:
                return FormItemKt.onDigitsInput(this.f$0, this.f$1, this.f$2, (String) text);
        }
    }
}
