/*
 * Holds two state objects and, as a Function1, passes them with the received list scope to either
 * CollectKt.listContent or FootKt.listContent.
 */
package com.selvalin.pages;

import i1.MutableState;
import i1.State;

import zd.Function1;

public final class CollectFootProductFunction implements Function1 {
    public final int id;
    public final State firstState;
    public final State secondState;

    /**
     * Accepts MutableState but keeps the values in fields typed as read-only State.
     */
    public CollectFootProductFunction(MutableState firstState, MutableState secondState, int id) {
        this.id = id;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object o) {
        // Id 0 selects the collect list, and every other id selects the foot list.
        switch (id) {
            case 0: {
                e0.g0_2 listScope = (e0.g0_2) o;
                return CollectKt.listContent(firstState, secondState, listScope);
            }
            default: {
                e0.g0_2 listScope = (e0.g0_2) o;
                return FootKt.listContent(firstState, secondState, listScope);
            }
        }
    }
}
