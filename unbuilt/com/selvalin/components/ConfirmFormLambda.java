/*
 * Holds one string and a kind, and when invoked with a Composer and an int forwards the string to
 * one of eight text-drawing functions. The functions live in the confirm dialog, conversation
 * filter bar, form item and image browser code.
 */
package com.selvalin.components;

import i1.Composer;

import zd.Function2;

public final class ConfirmFormLambda implements Function2 {
    public final int kind;
    public final String text;

    /**
     * Kind selects the target: 0 message, 1 title, 2 filter hint, 3 select placeholder, 4 input
     * hint, 5 field hint, 6 text area hint.
     */
    public ConfirmFormLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // zd.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                return ConfirmDialogKt.messageText(this.text, composer, intValue);
            case 1:
                return ConfirmDialogKt.titleText(this.text, composer, intValue);
            case 2:
                return ConversationFilterBarKt.drawFilterHint(this.text, composer, intValue);
            case 3:
                return FormItemKt.selectPlaceholder(this.text, composer, intValue);
            case 4:
                return FormItemKt.inputHint(this.text, composer, intValue);
            case 5:
                return FormItemKt.fieldHint(this.text, composer, intValue);
            case 6:
                return FormItemKt.textAreaHint(this.text, composer, intValue);
            // Kind 7 and any value outside 0 to 6 all land here, so an unexpected kind draws image
            // browser text rather than failing.
            default:
                return ImageBrowserScreenKt.imageBrowserText(this.text, composer, intValue);
        }
    }
}
