/*
 * Binds an s1_2 state to one of five single-argument handlers; the expected argument type depends
 * on kind. Kinds 0, 3 and 4 or more take a String; kind 1 takes an f.a_2 and kind 2 takes a
 * Context.
 */
package com.selvalin.components;

import android.content.Context;

import i1.s1_2;

import zd.Function1;

public final class FilterFormLambda implements Function1 {
    public final int kind;
    public final s1_2 state;

    public FilterFormLambda(s1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * The argument is cast per branch, so a value of the wrong type for the chosen kind throws
     * ClassCastException inside the switch.
     */
    @Override // zd.Function1
    public final Object invoke(Object p1) {
        int kind = this.kind;
        s1_2 state = this.state;
        switch (kind) {
            case 0:
                return FilterBarKt.updateQueryState(state, (String) p1);
            case 1:
                return FormItemKt.onImagePickResult(state, (f.a_2) p1);
            case 2:
                return ImageBrowserScreenKt.handleImageWithContext(state, (Context) p1);
            case 3:
                return SearchBarKt.onSearchTextChanged(state, (String) p1);
            // Any kind from 4 upward routes here and treats the argument as chat input text.
            default:
                return StickerPickerKt.onChatInputChanged(state, (String) p1);
        }
    }
}
