/*
 * Packs six two-argument callbacks into one class. Kind selects the branch, and four Object slots
 * plus an int flags hold the captured values, which each branch casts back before calling out.
 * Kind 0 forwards to AuthenticationKt with the raw flags and the unboxed changed mask. Kinds 1 to
 * 5 call e1.o_2.d, g1.y_2.c, lambda.e, s0.e_2.a or x.l_2.d with an adjusted flags value and return
 * f0_2.a.
 */
package com.selvalin.pages;

import android.net.Uri;

import e1.l8_2;

import kd.f0_2;

import q1.b_2;

/* Two-argument composable callback; kind selects which body runs. */
public final class ParamLambda implements zd.p_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final int flags;

    /**
     * kind comes last, and the slots are read back by position. The caller's argument order must
     * therefore fit the branch it selects.
     */
    public ParamLambda(Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        i1.o_2 composer = (i1.o_2) composerArg;
        // Unboxed for every kind before the switch, so a null changed value throws
        // NullPointerException even for branches that then ignore the mask.
        int intValue = ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) this.first;
                String label = (String) this.second;
                zd.l_2 firstCallback = (zd.l_2) this.third;
                zd.l_2 secondCallback = (zd.l_2) this.fourth;
                return AuthenticationKt.recomposeImageUploader(uri, label, firstCallback, secondCallback, this.flags, composer, intValue);
            case 1:
                zd.a_2 action = (zd.a_2) this.first;
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.second;
                w3.s_2 properties = (w3.s_2) this.third;
                q1.b_2 content = (q1.b_2) this.fourth;
                ((Integer) changedArg).getClass();
                // Kinds 1, 2, 4 and 5 OR 1 into flags before the call. For example, flags 0
                // becomes i1.i_2.o(1) and flags 6 becomes o(7).
                e1.o_2.d(action, modifier, properties, content, composer, i1.i_2.o(this.flags | 1));
                return f0_2.a;
            case 2:
                l8_2 stateHolder = (l8_2) this.first;
                i1.s1_2 mutableState = (i1.s1_2) this.second;
                androidx.compose.ui.d_2 modifier2 = (androidx.compose.ui.d_2) this.third;
                q1.b_2 content2 = (q1.b_2) this.fourth;
                ((Integer) changedArg).getClass();
                g1.y_2.c(stateHolder, mutableState, modifier2, content2, composer, i1.i_2.o(this.flags | 1));
                return f0_2.a;
            case 3:
                q1.b_2 lambda = (q1.b_2) this.first;
                ((Integer) changedArg).intValue();
                // Kind 3 applies the OR after the call instead, so flags 6 gives o(6) | 1.
                lambda.e(this.second, this.third, this.fourth, composer, i1.i_2.o(this.flags) | 1);
                return f0_2.a;
            case 4:
                androidx.compose.ui.d_2 modifier3 = (androidx.compose.ui.d_2) this.first;
                i1.n2_2 value = (i1.n2_2) this.second;
                zd.s_2 block = (zd.s_2) this.third;
                q1.b_2 content4 = (q1.b_2) this.fourth;
                ((Integer) changedArg).getClass();
                s0.e_2.a(modifier3, value, block, content4, composer, i1.i_2.o(this.flags | 1));
                return f0_2.a;
            // Kind 5 and any kind outside 0 to 4 end here, reading first as w3.z_2 and fourth as
            // androidx.navigation.i_2.
            default:
                w3.z_2 target = (w3.z_2) this.first;
                zd.a_2 onAction = (zd.a_2) this.second;
                androidx.compose.ui.d_2 modifier4 = (androidx.compose.ui.d_2) this.third;
                androidx.navigation.i_2 entry = (androidx.navigation.i_2) this.fourth;
                ((Integer) changedArg).getClass();
                x.l_2.d(target, onAction, modifier4, entry, composer, i1.i_2.o(this.flags | 1));
                return f0_2.a;
        }
    }
}
