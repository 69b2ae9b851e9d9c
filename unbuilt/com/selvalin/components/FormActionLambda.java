/*
 * Defers one of two FormItemKt option handlers: onSelectOption for id 0 and onOptionSelected for
 * any other id. Each receives the same captured SelectItemItemType, two Function1 callbacks and
 * the s1_2 value, in that order. Neither target takes an argument at invoke time, so all their
 * input is fixed at construction.
 */
package com.selvalin.components;

import i1.s1_2;

import zd.Function0;
import zd.Function1;

public final class FormActionLambda implements Function0 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final SelectItemItemType f$0;
    public final Function1 f$1;
    public final Function1 f$2;
    public final s1_2 f$3;

    public FormActionLambda(SelectItemItemType selectItemItemType, Function1 primary, Function1 secondary, s1_2 state, int classId) {
        this.$r8$classId = classId;
        this.f$0 = selectItemItemType;
        this.f$1 = primary;
        this.f$2 = secondary;
        this.f$3 = state;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return FormItemKt.onSelectOption(this.f$0, this.f$1, this.f$2, this.f$3);
            default:
                return FormItemKt.onOptionSelected(this.f$0, this.f$1, this.f$2, this.f$3);
        }
    }
}
