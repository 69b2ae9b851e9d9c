/*
 * Wraps sixteen one-argument setters. Each setter writes the incoming value into one captured
 * i1.s1_2 state through a screen function chosen by kind. The value's type depends on the kind:
 * Uri, String, Context, l3.l0_2, Boolean or Integer.
 */
package com.selvalin.pages;

import android.content.Context;
import android.net.Uri;

public final class RouteLambda implements zd.l_2 {

    public final int kind;

    public final i1.s1_2 state;

    public RouteLambda(i1.s1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Casts happen inside each branch, so a wrong value type raises ClassCastException only
        // for that kind. The Boolean and Integer branches also unbox, so a null there throws
        // NullPointerException.
        switch (this.kind) {
            case 0:
                return AuthenticationKt.setFrontUri(this.state, (Uri) value);
            case 1:
                return AuthenticationKt.setBackUri(this.state, (Uri) value);
            case 2:
                return AuthenticationKt.setFrontText(this.state, (String) value);
            case 3:
                return AuthenticationKt.setIdNumberText(this.state, (String) value);
            case 4:
                return ConversationKt.createEmojiPickerView(this.state, (Context) value);
            case 5:
                return ConversationKt.forwardChatScreenDemoLambda(this.state, (l3.l0_2) value);
            case 6:
                boolean showBottom = ((Boolean) value).booleanValue();
                return ForSaleGoodsKt.setShowBottom(this.state, showBottom);
            case 7:
                boolean openDialog = ((Boolean) value).booleanValue();
                return ForSaleKt.setOpenDialog(this.state, openDialog);
            case 8:
                // The boxed Integer is passed on as a plain int index; for example, 2 becomes
                // updateDemoIndex(state, 2).
                int index = ((Integer) value).intValue();
                return HelpKt.updateDemoIndex(this.state, index);
            case 9:
                return LoginKt.setPhoneInput(this.state, (String) value);
            case 10:
                return LoginKt.setCodeInput(this.state, (String) value);
            case 11:
                return LoginKt.setUsernameInput(this.state, (String) value);
            case 12:
                return LoginKt.setPasswordInput(this.state, (String) value);
            case 13:
                return LoginKt.setAgreementChecked(this.state, ((Boolean) value).booleanValue());
            case 14:
                return VerifyKt.onServiceIdChanged(this.state, (String) value);
            // Kind 15 and any unlisted kind end here and expect a String.
            default:
                return ZhuxiaoCodeKt.onCodeChange(this.state, (String) value);
        }
    }
}
