/*
 * Wraps a single stored value in a Function2 whose kind chooses the callee: 0 passes it as a
 * Function0 to ConfirmDialogKt.cancelButtonContent, and any other kind passes it as a
 * SelectItemItemType to FormItemKt.dropdownItemLabel.
 */
package com.selvalin.components;

import i1.Composer;

import zd.Function0;
import zd.Function2;

public final class ConfirmDialogLambda2 implements Function2 {
    public final int kind;
    public final Object value;

    /**
     * The caller must pair kind with a value of the matching type, because invoke casts value
     * according to kind.
     */
    public ConfirmDialogLambda2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // zd.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        // The second argument must be a boxed Integer, or the cast throws before any branch runs.
        int intValue = ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                return ConfirmDialogKt.cancelButtonContent((Function0) this.value, composer, intValue);
            default:
                return FormItemKt.dropdownItemLabel((SelectItemItemType) this.value, composer, intValue);
        }
    }
}
