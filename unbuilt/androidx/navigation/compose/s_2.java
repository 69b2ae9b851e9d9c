/*
 * Holds a NavHostController, a NavGraph, an androidx.compose.ui.d_2 modifier, a v1.d_2, five
 * zd.l_2 callables and two ints. On a two-argument invoke it passes all of them, plus the incoming
 * pair, to one of three NavHostKt functions that share the same parameter list. caseIndex, given
 * by the caller, picks the target: 0 goes to NavHostKt.i, 1 to NavHostKt.f, and any other value to
 * NavHostKt.e.
 */
package androidx.navigation.compose;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import i1.o_2;

public final class s_2 implements zd.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final NavGraph navGraph;
    public final int changed1;
    public final int changed2;
    public final zd.l_2 contentA;
    public final zd.l_2 contentB;
    public final zd.l_2 contentC;
    public final zd.l_2 contentD;
    public final zd.l_2 contentE;
    // selects which NavHost overload invoke() calls
    public final int caseIndex;
    public final v1.d_2 modifierState;
    public final NavHostController navController;

    /**
     * caseIndex is not checked, so values other than 0 and 1 are not rejected but routed to
     * NavHostKt.e.
     */
    public s_2(NavHostController navController, NavGraph navGraph, androidx.compose.ui.d_2 modifier, v1.d_2 modifierState, zd.l_2 contentA, zd.l_2 contentB, zd.l_2 contentC, zd.l_2 contentD, zd.l_2 contentE, int changed1, int changed2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = navController;
        this.navGraph = navGraph;
        this.modifier = modifier;
        this.modifierState = modifierState;
        this.contentA = contentA;
        this.contentB = contentB;
        this.contentC = contentC;
        this.contentD = contentD;
        this.contentE = contentE;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Case 0 has no body and exits the switch, so the call after the switch is its target. The
        // three calls differ only in the function name, so adding a parameter means changing all
        // three alike.
        switch (this.caseIndex) {
            default: {
                o_2 composer = (o_2)composerArg;
                // A null or non-Integer second argument throws here during the cast or unboxing,
                // before any target runs.
                int changedValue = (Integer)changedArg;
                return NavHostKt.e(this.navController, this.navGraph, this.modifier, this.modifierState, this.contentA, this.contentB, this.contentC, this.contentD, this.contentE, this.changed1, this.changed2, composer, changedValue);
            }
            case 1: {
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                return NavHostKt.f(this.navController, this.navGraph, this.modifier, this.modifierState, this.contentA, this.contentB, this.contentC, this.contentD, this.contentE, this.changed1, this.changed2, composer, changedValue);
            }
            case 0: 
        }
        o_2 composer = (o_2)composerArg;
        int changedValue = (Integer)changedArg;
        return NavHostKt.i(this.navController, this.navGraph, this.modifier, this.modifierState, this.contentA, this.contentB, this.contentC, this.contentD, this.contentE, this.changed1, this.changed2, composer, changedValue);
    }
}
