/*
 * Holds seven two-argument callbacks in one class, each receiving a composer and a changed mask.
 * Kind picks the branch, and five Object slots plus an int flags hold what it captured. Kinds 0
 * and 1 render a Message or ReferenceMessage through ConversationKt, and kind 2 renders a coupon
 * card. The remaining kinds call g1.y_2.a, lambda.f, z1_2.a or x.l_2.e with an adjusted flags
 * value and return f0_2.a instead of a callee result. The slot names fit kinds 0 and 1 only.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.CouponListPage;
import com.selvalin.viewModel.MsgViewModel;

import e1.l8_2;

import io.rong.imlib.model.Message;
import io.rong.message.ReferenceMessage;

import java.util.Map;

import kd.f0_2;

import q1.b_2;

import u.v1_2;
import u.z1_2;

public final class MessageLambda implements zd.p_2 {

    /**
     * Holds a Message, ReferenceMessage, CouponListPage, w3.z_2 or q1.b_2 depending on kind.
     */
    public final Object message;

    public final Object direction;

    public final Object viewModel;

    public final Object first;

    public final Object second;

    public final int flags;

    public final int kind;

    /**
     * kind is the last parameter. The slots are filled in parameter order and cast back by
     * position in invoke, so a caller must pass them in the order the chosen branch reads them.
     */
    public MessageLambda(Object message, Object direction, Object viewModel, Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.message = message;
        this.direction = direction;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i1.o_2 composer = (i1.o_2) composerArg;
        // This unboxing runs for every kind before the branch, so a null changed value throws
        // NullPointerException even in kinds that afterwards only use flags.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                Message message = (Message) this.message;
                Message.MessageDirection messageDirection = (Message.MessageDirection) this.direction;
                MsgViewModel msgViewModel = (MsgViewModel) this.viewModel;
                zd.l_2 firstCallback = (zd.l_2) this.first;
                zd.l_2 secondCallback = (zd.l_2) this.second;
                return ConversationKt.msgTypeContent(message, messageDirection, msgViewModel, firstCallback, secondCallback, this.flags, composer, intValue);
            case 1:
                ReferenceMessage message2 = (ReferenceMessage) this.message;
                Message.MessageDirection messageDirection2 = (Message.MessageDirection) this.direction;
                MsgViewModel msgViewModel2 = (MsgViewModel) this.viewModel;
                zd.l_2 firstCallback2 = (zd.l_2) this.first;
                zd.l_2 secondCallback2 = (zd.l_2) this.second;
                return ConversationKt.showReferenceMessage(message2, messageDirection2, msgViewModel2, firstCallback2, secondCallback2, this.flags, composer, intValue);
            case 2:
                CouponListPage couponListPage = (CouponListPage) this.message;
                // In kind 2 the direction slot carries a Map and the viewModel slot a String
                // title.
                java.util.Map map = (java.util.Map) this.direction;
                String title = (String) this.viewModel;
                zd.l_2 callback = (zd.l_2) this.first;
                zd.p_2 itemContent = (zd.p_2) this.second;
                return CouponListKt.renderCouponCard(couponListPage, map, title, callback, itemContent, this.flags, composer, intValue);
            case 3:
                w3.z_2 target = (w3.z_2) this.message;
                q1.b_2 firstContent = (q1.b_2) this.direction;
                l8_2 stateHolder = (l8_2) this.viewModel;
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.first;
                q1.b_2 secondContent = (q1.b_2) this.second;
                ((Integer) changedArg).getClass();
                // Kinds 3, 5 and the default OR 1 into flags before calling i1.i_2.o. For example,
                // flags 4 becomes i1.i_2.o(5).
                g1.y_2.a(target, firstContent, stateHolder, modifier, secondContent, composer, i1.i_2.o(this.flags | 1));
                return f0_2.a;
            case 4:
                q1.b_2 lambda = (q1.b_2) this.message;
                ((Integer) changedArg).intValue();
                // Here the 1 is OR-ed onto the result of i1.i_2.o(this.flags), not onto flags
                // before the call. With flags 4 the argument is o(4) | 1.
                lambda.f(this.direction, this.viewModel, this.first, this.second, composer, i1.i_2.o(this.flags) | 1);
                return f0_2.a;
            case 5:
                v1_2 transition = (v1_2) this.message;
                v1_2.d_2 animation = (v1_2.d_2) this.direction;
                u.e0_2 spec = (u.e0_2) this.second;
                ((Integer) changedArg).intValue();
                int updatedFlags = i1.i_2.o(this.flags | 1);
                // Kind 5 passes the viewModel and first slots uncast, and takes the spec from the
                // second slot.
                z1_2.a(transition, animation, this.viewModel, this.first, spec, composer, updatedFlags);
                return f0_2.a;
            default:
                w3.z_2 target2 = (w3.z_2) this.message;
                zd.a_2 action = (zd.a_2) this.direction;
                androidx.compose.ui.d_2 modifier2 = (androidx.compose.ui.d_2) this.viewModel;
                x.d_2 scope = (x.d_2) this.first;
                androidx.navigation.i_2 entry = (androidx.navigation.i_2) this.second;
                ((Integer) changedArg).getClass();
                x.l_2.e(target2, action, modifier2, scope, entry, composer, i1.i_2.o(this.flags | 1));
                return f0_2.a;
        }
    }
}
