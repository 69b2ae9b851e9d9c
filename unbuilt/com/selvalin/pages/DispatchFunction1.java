/*
 * Maps an integer selector to one of thirty single-argument handlers, exposed as a Function1 whose
 * invoke casts its argument to the type that handler takes. The handlers cover navigation option
 * setup, chat events and text, for-sale and publish form values, index changes and one Context
 * action. Only the selector is stored, and all data arrives through the invoke argument.
 */
package com.selvalin.pages;

import android.content.Context;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import b2.c_2;

import com.selvalin.components.FormValue;

import zd.Function1;

public final class DispatchFunction1 implements Function1 {
    public final int id;

    public DispatchFunction1(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument type depends on id: a String for 5, 7, 8, 16 and 21, a FormValue for 9 to
        // 15 and for 22 upward, an Integer for 17 and 19, and a Context for 18. A wrong type
        // throws ClassCastException.
        switch (id) {
            case 0:
                return ConversationKt$ChatScreen$9$4$1$6$1.invoke((c_2) o);
            case 1:
                return ConversationKt$ChatScreen$9$4$1$8$1.invoke((c_2) o);
            // Ids 2, 3 and 20 take androidx navigation builder objects rather than data values.
            case 2:
                return AppUpgradeKt.configureNavOptions((NavOptionsBuilder) o);
            case 3:
                return AppUpgradeKt.configurePopUpTo((PopUpToBuilder) o);
            case 4:
                return ConversationKt.onEvent1((tg.j_2) o);
            case 5:
                return ConversationKt.onText1((String) o);
            case 6:
                return ConversationKt.onEvent2((tg.j_2) o);
            case 7:
                return ConversationKt.onText2((String) o);
            case 8:
                return ConversationKt.onText3((String) o);
            case 9:
                return ForSaleKt.onFormValue1((FormValue) o);
            case 10:
                return ForSaleKt.onFormValue2((FormValue) o);
            case 11:
                return ForSaleKt.onFormValue3((FormValue) o);
            case 12:
                return ForSaleKt.onFormValue4((FormValue) o);
            case 13:
                return ForSaleKt.onFormValue5((FormValue) o);
            case 14:
                return ForSaleKt.onFormValue6((FormValue) o);
            case 15:
                return ForSaleKt.onFormValue7((FormValue) o);
            case 16:
                return ForSaleKt.onText((String) o);
            case 17:
                return GoodDetailKt.onIndexChange((Integer) o);
            case 18:
                return HelpKt.onContextAction((Context) o);
            case 19:
                return LoginKt.onIndexChange((Integer) o);
            case 20:
                return MyKt.configureNavOptions((NavOptionsBuilder) o);
            case 21:
                return PublishKt.onText2((String) o);
            // Ids 22 to 28 and the default continue the publish form numbering used by
            // FormValidator. Id 22 calls onFormValue17, and any id past 28 calls onFormValue24.
            case 22:
                return PublishKt.onFormValue17((FormValue) o);
            case 23:
                return PublishKt.onFormValue18((FormValue) o);
            case 24:
                return PublishKt.onFormValue19((FormValue) o);
            case 25:
                return PublishKt.onFormValue20((FormValue) o);
            case 26:
                return PublishKt.onFormValue21((FormValue) o);
            case 27:
                return PublishKt.onFormValue22((FormValue) o);
            case 28:
                return PublishKt.onFormValue23((FormValue) o);
            default:
                return PublishKt.onFormValue24((FormValue) o);
        }
    }
}
