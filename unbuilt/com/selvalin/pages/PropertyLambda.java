/*
 * Dispatches a three-argument invoke to one of three row renderers by kind. Kinds 0 and 1 draw
 * goods-detail rows from a DetailViewModel and CategoryPropertyState, and any other kind draws a
 * chat dropdown item.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.CategoryPropertyState;
import com.selvalin.viewModel.DetailViewModel;
import com.selvalin.viewModel.MsgViewModel;

import i1.z3_2;

public final class PropertyLambda implements zd.q_2 {

    public final int kind;

    public final Object viewModel;

    public final Object property;

    /**
     * Unlike the sibling classes, kind is the first constructor parameter here.
     */
    public PropertyLambda(int kind, Object viewModel, Object property) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.property = property;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return GoodDetailKt.invokePropertyRow((DetailViewModel) this.viewModel, (CategoryPropertyState) this.property, (e0.d_2) scope, (i1.o_2) composer, (Integer) changed);
            case 1:
                return GoodDetailKt.invokeDescTable((DetailViewModel) this.viewModel, (CategoryPropertyState) this.property, (e0.d_2) scope, (i1.o_2) composer, (Integer) changed);
            // In this branch the viewModel slot is read as z3_2 and the property slot as
            // MsgViewModel.
            default:
                return ConversationKt.ChatDropdownMenuItem((z3_2) this.viewModel, (MsgViewModel) this.property, (c0.w_2) scope, (i1.o_2) composer, (Integer) changed);
        }
    }
}
