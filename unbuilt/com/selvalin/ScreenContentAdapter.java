/*
 * Stores five untyped values and a kind. When invoked with a receiver and two further arguments,
 * it casts the five values to the parameter types of one of five content functions and calls it.
 * The constructor takes plain Objects, so a caller must supply values in the order and types the
 * chosen function expects. A wrong type surfaces only at invoke, as a ClassCastException.
 */
package com.selvalin;

import android.content.Context;

import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import com.selvalin.lambdas.v0_2;
import com.selvalin.lambdas.w_2;
import com.selvalin.lambdas.z1_2;

import com.selvalin.components.FormItemKt;
import com.selvalin.components.FormItemType;
import com.selvalin.pages.ConversationKt;
import com.selvalin.pages.FilterKt;
import com.selvalin.viewModel.FilterViewModel;
import com.selvalin.viewModel.InfoChitchatModel;

import e0.k0_2;

import i1.o_2;
import i1.s1_2;
import i1.z3_2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import zd.l_2;
import zd.q_2;

// Forwards the five captured values to the screen content selected by kind.
public final class ScreenContentAdapter implements q_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ScreenContentAdapter(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // The receiver is cast differently per kind: z1_2 for 0, v0_2 for 2, and w_2 for 1, 3 and
        // every other value.
        int kind = this.kind;
        if (kind == 0) {
            return MainActivityKt.bottomBarRowContent((List) this.first, (NavDestination) this.second, (InfoChitchatModel) this.third, (NavHostController) this.fourth, (Context) this.fifth, (z1_2) receiver, (o_2) composerArg, ((Integer) changedArg).intValue());
        } else if (kind == 1) {
            return FormItemKt.formItemContent((FormItemType) this.first, (l_2) this.second, (l_2) this.third, (s1_2) this.fourth, (s1_2) this.fifth, (w_2) receiver, (o_2) composerArg, ((Integer) changedArg).intValue());
        } else if (kind == 2) {
            // For example, kind 2 expects a List first, a String second, l_2 values third and
            // fourth, and an s1_2 fifth.
            return FormItemKt.formItemOptionsContent((List) this.first, (String) this.second, (l_2) this.third, (l_2) this.fourth, (s1_2) this.fifth, (v0_2) receiver, (o_2) composerArg, ((Integer) changedArg).intValue());
        } else if (kind != 3) {
            return FilterKt.filterListContent((List) this.first, (FilterViewModel) this.second, (z3_2) this.third, (CoroutineScope) this.fourth, (k0_2) this.fifth, (w_2) receiver, (o_2) composerArg, ((Integer) changedArg).intValue());
        } else {
            return ConversationKt.conversationContent((z3_2) this.first, (z3_2) this.second, (s1_2) this.third, (s1_2) this.fourth, (s1_2) this.fifth, (w_2) receiver, (o_2) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
