/*
 * Forwards a composer and an Integer to one of three composable calls, passing along the stored
 * modifier b and int c, with kind a choosing the target.
 */
package c0;

import com.selvalin.components.HeaderSectionKt;

public final class i_2 implements zd.p_2 {
    public final int a;
    public final androidx.compose.ui.d_2 b;
    public final int c;

    /**
     * Always fixes kind 2, so objects built this way take the default branch.
     */
    public i_2(androidx.compose.ui.d_2 modifier, int ignored, int changed) {
        this.a = 2;
        this.b = modifier;
        this.c = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.o_2 composer = (i1.o_2) obj;
        int changedValue = (Integer) obj2;
        switch (a) {
            case 0:
                int flags = i1.i_2.o(this.c | 1);
                j_2.a(this.b, composer, flags);
                return kd.f0_2.a;
            case 1:
                return HeaderSectionKt.headerSectionContent(this.b, this.c, composer, changedValue);
            default:
                // Unlike kind 0, this passes o(1) as the flags and c unchanged as the last
                // argument.
                l0.c_2.b(this.b, i1.i_2.o(1), composer, this.c);
                return kd.f0_2.a;
        }
    }

    /**
     * The only constructor that can set kind 0 or 1; it takes changed before kind.
     */
    public i_2(androidx.compose.ui.d_2 modifier, int changed, int kind, byte marker) {
        this.a = kind;
        this.b = modifier;
        this.c = changed;
    }
}
