/*
 * Routes a two-argument invoke to one of three single-value renderers by kind. Kind 0 previews a
 * Uri image, kind 1 renders from a MsgViewModel, and other kinds render Spanned text.
 */
package com.selvalin.pages;

import android.net.Uri;
import android.text.Spanned;

import com.selvalin.viewModel.MsgViewModel;

public final class UriSpannedLambda implements zd.p_2 {

    public final int kind;

    public final Object target;

    public UriSpannedLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i1.o_2 composer = (i1.o_2) composerArg;
        // Unboxed before the branch, so every kind needs a non-null Integer here.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                return AuthenticationKt.previewImage((Uri) this.target, composer, intValue);
            case 1:
                return ConversationKt.forwardChatScreenModel((MsgViewModel) this.target, composer, intValue);
            default:
                return HelpKt.renderSpannedContent((Spanned) this.target, composer, intValue);
        }
    }
}
