/*
 * Bundles two captured objects into a Function2 that forwards them, with the Composer and change
 * flags it receives, to one of four content functions.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.InfoViewModel;
import com.selvalin.viewModel.MsgViewModel;

import i1.Composer;
import i1.MutableState;
import i1.State;

import zd.Function0;
import zd.Function2;

public final class ComposableDispatcher implements Function2 {
    public final int id;
    /**
     * Typed as Object so one class can carry different pairs. Each case casts first and second to
     * what its target takes, such as an InfoViewModel and a Function0 for id 0, and a mismatch
     * throws ClassCastException at invoke.
     */
    public final Object first;
    public final Object second;

    public ComposableDispatcher(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (id) {
            case 0:
                return AuthnameKt.content((InfoViewModel) first, (Function0) second, (Composer) o, (Integer) o2);
            case 1:
                return ConversationKt.msgContent((MsgViewModel) first, (MutableState) second, (Composer) o, (Integer) o2);
            case 2:
                return ConversationKt.stateContent((State) first, (State) second, (Composer) o, (Integer) o2);
            default:
                return LoginKt.content((MutableState) first, (MutableState) second, (Composer) o, (Integer) o2);
        }
    }
}
