/*
 * Keeps a ComposeNavigator, the enter and exit zd.l_2 callables and an s1_2 value. On a
 * one-argument invoke it casts the argument to androidx.compose.animation.i_2 and hands everything
 * to NavHostKt.C when caseIndex is 0, or to NavHostKt.b for any other value.
 */
package androidx.navigation.compose;

import i1.s1_2;

public final class t_2 implements zd.l_2 {
    public final ComposeNavigator navigator;
    public final s1_2 transitionState;
    // selects which transition function invoke() calls
    public final int caseIndex;
    public final zd.l_2 enterTransition;
    public final zd.l_2 exitTransition;

    public t_2(ComposeNavigator navigator, zd.l_2 enterTransition, zd.l_2 exitTransition, s1_2 transitionState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = navigator;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.transitionState = transitionState;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        switch (this.caseIndex) {
            default: {
                s1_2 state = this.transitionState;
                androidx.compose.animation.i_2 scope = (androidx.compose.animation.i_2)scopeArg;
                return NavHostKt.b(this.navigator, this.enterTransition, this.exitTransition, state, scope);
            }
            case 0: 
        }
        s1_2 state = this.transitionState;
        androidx.compose.animation.i_2 scope = (androidx.compose.animation.i_2)scopeArg;
        return NavHostKt.C(this.navigator, this.enterTransition, this.exitTransition, state, scope);
    }
}
