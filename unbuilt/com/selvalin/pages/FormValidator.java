/*
 * Acts as a single-argument callback for the publish page. Invoke sends a FormValue to one of
 * sixteen numbered PublishKt handlers, or a String to PublishKt.onText1, according to id. No state
 * is captured, and the numbering continues in DispatchFunction1, whose ids 22 upward reach
 * onFormValue17 to onFormValue24.
 */
package com.selvalin.pages;

import com.selvalin.components.FormValue;

import zd.Function1;

public final class FormValidator implements Function1 {
    public final int id;

    public FormValidator(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        // For ids 0 to 15 the handler is onFormValue(id plus 1), so id 9 reaches onFormValue10,
        // and the argument must be a FormValue.
        switch (id) {
            case 0:
                return PublishKt.onFormValue1((FormValue) value);
            case 1:
                return PublishKt.onFormValue2((FormValue) value);
            case 2:
                return PublishKt.onFormValue3((FormValue) value);
            case 3:
                return PublishKt.onFormValue4((FormValue) value);
            case 4:
                return PublishKt.onFormValue5((FormValue) value);
            case 5:
                return PublishKt.onFormValue6((FormValue) value);
            case 6:
                return PublishKt.onFormValue7((FormValue) value);
            case 7:
                return PublishKt.onFormValue8((FormValue) value);
            case 8:
                return PublishKt.onFormValue9((FormValue) value);
            case 9:
                return PublishKt.onFormValue10((FormValue) value);
            case 10:
                return PublishKt.onFormValue11((FormValue) value);
            case 11:
                return PublishKt.onFormValue12((FormValue) value);
            case 12:
                return PublishKt.onFormValue13((FormValue) value);
            case 13:
                return PublishKt.onFormValue14((FormValue) value);
            case 14:
                return PublishKt.onFormValue15((FormValue) value);
            case 15:
                return PublishKt.onFormValue16((FormValue) value);
            // Every id outside 0 to 15 expects a String instead, so a FormValue passed here throws
            // ClassCastException.
            default:
                return PublishKt.onText1((String) value);
        }
    }
}
