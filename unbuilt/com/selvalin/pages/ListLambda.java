/*
 * Packs nine one-argument callbacks into one class. Kind picks the branch, three Object slots hold
 * what that branch captured, and the incoming value is cast to the type the branch expects. Each
 * branch reads the slots with fixed casts. The constructor chosen and the argument order at the
 * call site must therefore fit the kind, or invoke throws ClassCastException.
 */
package com.selvalin.pages;

import android.content.Context;
import android.net.Uri;

import b2.c_2;

import com.selvalin.viewModel.ConversationListState;
import com.selvalin.viewModel.ConversationListViewModel;
import com.selvalin.viewModel.LoadingViewModel;
import com.selvalin.viewModel.MsgViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class ListLambda implements zd.l_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Stores viewModel in second and state in third, the reverse of how the other constructor
     * places its middle and last arguments.
     */
    public ListLambda(Object first, androidx.lifecycle.o0_2 viewModel, i1.s1_2 state, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = viewModel;
        this.third = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Passes third before second to dismissPanels, so the two states arrive in the
            // opposite order to their slot names.
            case 0:
                c_2 effectScope = (c_2) value;
                return ConversationKt$ChatScreen$8$1.dismissPanels((a2.j_2) this.first, (i1.s1_2) this.third, (i1.s1_2) this.second, effectScope);
            case 1:
                return AuthenticationKt.handleSubmitResult((Context) this.first, (zd.a_2) this.third, (LoadingViewModel) this.second, (kd.q_2) value);
            case 2:
                return AuthenticationKt.handleBackUploadResult((Context) this.first, (LoadingViewModel) this.second, (i1.s1_2) this.third, (kd.q_2) value);
            case 3:
                // Kind 3 reads two lists from first and third and uses the second slot as a zd.p_2
                // callback.
                return ConversationKt.groupMemberLazyColumn((List) this.first, (List) this.third, (zd.p_2) this.second, (e0.g0_2) value);
            case 4:
                return ConversationKt.forwardImagePicked((Context) this.first, (MsgViewModel) this.second, (i1.s1_2) this.third, (Uri) value);
            case 5:
                return ConversationKt.forwardChatScreenInput((MsgViewModel) this.first, (i1.s1_2) this.third, (i1.s1_2) this.second, (l3.l0_2) value);
            case 6:
                return ConversationKt.forwardChatScreenUri((Uri) this.first, (MsgViewModel) this.second, (i1.s1_2) this.third, (kd.q_2) value);
            case 7:
                return ConversationKt.forwardSendFieldSelection((l3.l0_2) this.first, (List) this.third, (zd.l_2) this.second, (l3.l0_2) value);
            // Kind 8 and any unlisted kind, negatives included, end here. The value is only cast,
            // not unboxed, so a null list state reaches applyFilter as is.
            default:
                return MsgKt.applyFilter((ConversationListViewModel) this.first, (CoroutineScope) this.third, (e0.k0_2) this.second,
                        (ConversationListState) value);
        }
    }

    /* Note the argument order: the middle argument fills third, the last one second. */
    public ListLambda(Object first, Object third, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
