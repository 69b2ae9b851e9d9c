/*
 * Binds an s1_2 state to one of seven no-argument actions, returning whatever the selected callee
 * returns. Kind 0 reads the filter bar query, 1 and 2 hide or open the customer popup sheets, 3 to
 * 5 drive the form item menu, and 6 or more toggles the emoji picker.
 */
package com.selvalin.components;

import i1.s1_2;

import zd.Function0;

public final class FilterPopupLambda implements Function0 {
    public final int kind;
    public final s1_2 state;

    public FilterPopupLambda(s1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // zd.Function0
    public final Object invoke() {
        int kind = this.kind;
        s1_2 state = this.state;
        switch (kind) {
            case 0:
                return FilterBarKt$FilterBar$2$1.readQuery(state);
            case 1:
                return CustomerPopupKt.hideBottomSheet(state);
            case 2:
                return CustomerPopupKt.openLoginSheet(state);
            case 3:
                // Kinds 3 and 4 call two different menu openers on the same state, so callers must
                // pick the kind that matches the desired menu function.
                return FormItemKt.openMenu(state);
            case 4:
                return FormItemKt.expandMenu(state);
            case 5:
                return FormItemKt.dismissDropdown(state);
            // Any kind of 6 or more, including unexpected values, reaches the emoji picker toggle.
            default:
                return StickerPickerKt.toggleEmojiPicker(state);
        }
    }
}
