/*
 * Holds one string and a changed flag word, and on invoke passes them with the Composer and int to
 * one of three renderers. Kind 0 redraws a tag, 1 a resized async image, and anything else HTML
 * help content.
 */
package com.selvalin.components;

import com.selvalin.pages.GoodDetailKt;
import com.selvalin.pages.HelpKt;

import i1.Composer;

import zd.Function2;

public final class TagDetailLambda implements Function2 {
    public final String text;
    /**
     * Forwarded unchanged in every branch, ahead of the Composer and call-time int.
     */
    public final int changed;
    public final int kind;

    public TagDetailLambda(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override // zd.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                return MyTagKt.rerenderMyTag(this.text, this.changed, composer, intValue);
            case 1:
                return GoodDetailKt.invokeResizedAsyncImage(this.text, this.changed, composer, intValue);
            // Kind 2 and any other value outside 0 and 1 render HTML content.
            default:
                return HelpKt.invokeHtmlContent(this.text, this.changed, composer, intValue);
        }
    }
}
