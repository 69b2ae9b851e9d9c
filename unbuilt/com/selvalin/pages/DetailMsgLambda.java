/*
 * Routes a three-argument invoke to one of two rendering functions picked by kind. The single
 * captured target is cast to the type that function needs, and scope, composer and changed pass
 * through untouched.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.DetailViewModel;

import io.rong.imlib.model.Conversation;

import com.selvalin.lambdas.z1_2;

public final class DetailMsgLambda implements zd.q_2 {

    public final int kind;

    public final Object target;

    public DetailMsgLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return GoodDetailKt.invokeProductDetailItem((DetailViewModel) this.target, (e0.d_2) scope, (i1.o_2) composer, (Integer) changed);
            // Every kind other than 0 lands here, so target must then be a Conversation or the
            // cast throws ClassCastException.
            default:
                return MsgKt.renderUnreadBadge((Conversation) this.target, (z1_2) scope, (i1.o_2) composer, (Integer) changed);
        }
    }
}
