/*
 * Supplies a two-argument p_2 whose call forwards seven captured values, followed by its own two
 * arguments, to ConversationKt.conversationItemContent.
 */
package com.selvalin.pages;

import a2.j_2;

import e0.k0_2;

import i1.o_2;
import i1.s1_2;
import i1.z3_2;

import kotlinx.coroutines.CoroutineScope;

import zd.p_2;

public final class ConversationItemAction implements p_2 {
    public final float value;
    public final j_2 layoutModifier;
    public final CoroutineScope scope;
    public final k0_2 colorScheme;
    public final z3_2 typography;
    public final s1_2 firstState;
    public final s1_2 secondState;

    public ConversationItemAction(float f, j_2 layoutModifier, CoroutineScope coroutineScope, k0_2 colorScheme, z3_2 typography, s1_2 mutableState, s1_2 mutableState2) {
        this.value = f;
        this.layoutModifier = layoutModifier;
        this.scope = coroutineScope;
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is unboxed with intValue(), so a null obj2 throws NullPointerException and a
        // non-Integer throws ClassCastException. Here colorScheme and typography come before the
        // two states, unlike in ConversationContentAction.
        return ConversationKt.conversationItemContent(this.value, this.layoutModifier, this.scope, this.colorScheme, this.typography, this.firstState, this.secondState, (o_2) obj, ((Integer) obj2).intValue());
    }
}
