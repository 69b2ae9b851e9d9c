/*
 * Stores arguments for one of three targets (NavHostKt.m, ConversationKt.i0 or LoginKt.h) and
 * forwards them when invoked with two arguments. The target is chosen by the caseIndex that each
 * constructor sets to 0, 1 or 2. The field names do not match what the fields hold: firstText and
 * firstSlot contain a String or a zd.p_2 depending on the constructor, and invoke casts each back
 * to what that constructor stored. modifier, lambda, changed and changedFlags keep a fixed type
 * and are passed in every branch.
 */
package androidx.navigation.compose;

import androidx.navigation.NavHostController;

import com.selvalin.pages.ConversationKt;
import com.selvalin.pages.LoginKt;

import i1.o_2;

import l3.l0_2;
import l3.t0_2;

public final class q_2 implements zd.p_2 {
    public final int changedFlags;
    public final Object firstSlot;
    /**
     * Holds a String for caseIndex 0 and 2 but a zd.p_2 for caseIndex 1, so changing its use means
     * keeping all three constructors and invoke in step.
     */
    public final Object firstText;
    public final androidx.compose.ui.d_2 modifier;
    // selects which composable invoke() calls
    public final int caseIndex;
    public final zd.l_2 lambda;
    /**
     * Holds a String for case 0, a zd.p_2 for case 1 and a t0_2 for case 2.
     */
    public final Object secondSlot;
    public final int changed;

    public q_2(NavHostController firstSlot, String firstText, androidx.compose.ui.d_2 modifier, String secondSlot, zd.l_2 lambda, int changed, int changedFlags) {
        this.caseIndex = 0;
        this.firstSlot = firstSlot;
        this.firstText = firstText;
        this.modifier = modifier;
        this.secondSlot = secondSlot;
        this.lambda = lambda;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Stores its first content callable in firstText, which case 1 reads back as firstContent.
     */
    public q_2(androidx.compose.ui.d_2 modifier, l0_2 firstSlot, zd.l_2 lambda, zd.p_2 firstText, zd.p_2 secondSlot, int changed, int changedFlags) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.firstSlot = firstSlot;
        this.lambda = lambda;
        this.firstText = firstText;
        this.secondSlot = secondSlot;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets caseIndex 2, which has no case label, so it runs the default branch and calls
     * LoginKt.h.
     */
    public q_2(androidx.compose.ui.d_2 modifier, String firstText, zd.l_2 lambda, zd.p_2 firstSlot, t0_2 secondSlot, int changed, int changedFlags) {
        this.caseIndex = 2;
        this.modifier = modifier;
        this.firstText = firstText;
        this.lambda = lambda;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The empty case 0 drops out of the switch to the NavHostKt.m call below. Unmatched
        // values, including 2, take the default branch.
        switch (this.caseIndex) {
            default: {
                String text = (String)this.firstText;
                zd.p_2 content = (zd.p_2)this.firstSlot;
                t0_2 secondValue = (t0_2)this.secondSlot;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                // modifier comes first here, as in case 1. The two stored ints always follow the
                // five stored values and come before the incoming pair.
                return LoginKt.h(this.modifier, text, this.lambda, content, secondValue, this.changed, this.changedFlags, composer, changedValue);
            }
            case 1: {
                l0_2 firstValue = (l0_2)this.firstSlot;
                zd.p_2 firstContent = (zd.p_2)this.firstText;
                zd.p_2 secondContent = (zd.p_2)this.secondSlot;
                o_2 composer = (o_2)composerArg;
                int changedValue = (Integer)changedArg;
                return ConversationKt.i0(this.modifier, firstValue, this.lambda, firstContent, secondContent, this.changed, this.changedFlags, composer, changedValue);
            }
            case 0: 
        }
        NavHostController navHostController = (NavHostController)this.firstSlot;
        String startText = (String)this.firstText;
        String secondText = (String)this.secondSlot;
        o_2 composer = (o_2)composerArg;
        int changedValue = (Integer)changedArg;
        return NavHostKt.m(navHostController, startText, this.modifier, secondText, this.lambda, this.changed, this.changedFlags, composer, changedValue);
    }
}
