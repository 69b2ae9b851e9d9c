/*
 * Captures a float, a j_2, a coroutine scope, two s1_2 values, a k0_2 and a z3_2 so that a later
 * argument-free a_2 call can hand them to one of two ConversationKt actions. Kind 0 selects
 * conversationAction and any nonzero kind selects conversationAlternateAction, and both receive
 * the same seven values.
 */
package com.selvalin.pages;

import a2.j_2;

import e0.k0_2;

import i1.s1_2;
import i1.z3_2;

import kotlinx.coroutines.CoroutineScope;

import zd.a_2;

public final class ConversationContentAction implements a_2 {
    /** Selects which lambda body {@link #invoke()} runs. */
    public final int kind;
    public final float value;
    public final j_2 layoutModifier;
    public final CoroutineScope scope;
    public final s1_2 firstState;
    public final s1_2 secondState;
    public final k0_2 colorScheme;
    public final z3_2 typography;

    public ConversationContentAction(float f, j_2 layoutModifier, CoroutineScope coroutineScope, s1_2 mutableState, s1_2 mutableState2, k0_2 colorScheme, z3_2 typography, int i) {
        this.kind = i;
        this.value = f;
        this.layoutModifier = layoutModifier;
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.colorScheme = colorScheme;
        this.typography = typography;
    }

    @Override
    public final Object invoke() {
        // The fields are read into locals and passed in constructor order, with kind left out, so
        // the two orders must change together or values land in the wrong parameter.
        int i = this.kind;
        k0_2 colorScheme = this.colorScheme;
        // The local named navigator2 holds the typography field, not a navigation object.
        z3_2 navigator2 = this.typography;
        float f = this.value;
        j_2 layoutModifier = this.layoutModifier;
        CoroutineScope coroutineScope = this.scope;
        s1_2 mutableState = this.firstState;
        s1_2 mutableState2 = this.secondState;
        // Only zero is special, so kinds 1, 2 and -1 all reach the alternate action.
        if (i != 0) {
            return ConversationKt.conversationAlternateAction(f, layoutModifier, coroutineScope, mutableState, mutableState2, colorScheme, navigator2);
        }
        return ConversationKt.conversationAction(f, layoutModifier, coroutineScope, mutableState, mutableState2, colorScheme, navigator2);
    }
}
