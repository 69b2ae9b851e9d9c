/*
 * Forwards a composer and an Integer to one of five composable functions chosen by kind a, passing
 * along six captured objects and two ints. The object fields are declared Object and each branch
 * casts them back, so the fields a constructor fills must match the kind it sets, and a mismatched
 * type fails with ClassCastException inside invoke. Kinds 1 to 3 also pass the caller's Integer
 * through and return the target's result, while kind 0 and the default return kd.f0_2.a.
 */
package c0;

import com.selvalin.components.CouponListHeaderKt;
import com.selvalin.components.SearchBarKt;
import com.selvalin.pages.SellKt;
import com.selvalin.viewModel.InfoViewModel;

public final class k0_2 implements zd.p_2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int a;
    public final Object b;
    public final Object e;
    public final Object f;
    public final Object g;
    public final int c;
    public final Object h;
    public final Object i;
    public final int d;

    /**
     * Kind 0 stores count in c and changed in d, which is why its branch sets the low bit on d,
     * e.g. d of 6 becomes 7.
     */
    public k0_2(androidx.compose.ui.d_2 modifier, e_2.e_3 horizontal, e_2.l_2 vertical, v1.d_2.c_2 alignment, int count, u0_2 overflow, q1.b_2 content, int changed) {
        this.a = 0;
        this.b = modifier;
        this.e = horizontal;
        this.f = vertical;
        this.g = alignment;
        this.c = count;
        this.h = overflow;
        this.i = content;
        this.d = changed;
    }

    /**
     * The only constructor that can reach kind 3 or the default branch; its arguments land in b,
     * e, f, g, h and i in order and are unchecked until invoke.
     */
    public k0_2(Object modifier, Object title, Object subtitle, Object action, Object leading, Object trailing, int changed, int changed2, int kind) {
        this.a = kind;
        this.b = modifier;
        this.e = title;
        this.f = subtitle;
        this.g = action;
        this.h = leading;
        this.i = trailing;
        this.c = changed;
        this.d = changed2;
    }

    /**
     * The modifier, fourth here, goes into b because case 1 reads it from there.
     */
    public k0_2(String title, String subtitle, zd.a_2 action, androidx.compose.ui.d_2 modifier, zd.p_2 leading, zd.p_2 trailing, int changed, int changed2) {
        this.a = 1;
        this.e = title;
        this.f = subtitle;
        this.g = action;
        this.b = modifier;
        this.h = leading;
        this.i = trailing;
        this.c = changed;
        this.d = changed2;
    }

    public k0_2(String text, zd.l_2 onTextChange, androidx.compose.ui.d_2 modifier, zd.p_2 content, l0.g1_2 first, l0.f1_2 second, int changed, int changed2) {
        this.a = 2;
        this.e = text;
        this.f = onTextChange;
        this.b = modifier;
        this.g = content;
        this.h = first;
        this.i = second;
        this.c = changed;
        this.d = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.o_2 composer = (i1.o_2) obj;
        int changedValue = (Integer) obj2;
        switch (a) {
            case 0:
                int flags = i1.i_2.o(this.d | 1);
                m0_2.b((androidx.compose.ui.d_2) this.b, (e_2.e_3) this.e, (e_2.l_2) this.f, (v1.d_2.c_2) this.g, this.c, (u0_2) this.h, (q1.b_2) this.i, composer, flags);
                return kd.f0_2.a;
            case 1:
                return CouponListHeaderKt.restartCouponListHeader((String) this.e, (String) this.f, (zd.a_2) this.g, (androidx.compose.ui.d_2) this.b, (zd.p_2) this.h, (zd.p_2) this.i, this.c, this.d, composer, changedValue);
            case 2:
                return SearchBarKt.invokeCustomTextField((String) this.e, (zd.l_2) this.f, (androidx.compose.ui.d_2) this.b, (zd.p_2) this.g, (l0.g1_2) this.h, (l0.f1_2) this.i, this.c, this.d, composer, changedValue);
            case 3:
                return SellKt.homeScreenWithArgs((String) this.b, (zd.a_2) this.e, (zd.a_2) this.f, (zd.a_2) this.g, (zd.a_2) this.h, (InfoViewModel) this.i, this.c, this.d, composer, changedValue);
            default:
                // Here the low bit is set on c rather than d, and d is passed unchanged as the
                // last argument.
                e1.s0_2.a((androidx.compose.ui.d_2) this.b, (c2.c1_2) this.e, (e1.o0_2) this.f, (e1.q0_2) this.g, (w.v_2) this.h, (q1.b_2) this.i, composer, i1.i_2.o(this.c | 1), this.d);
                return kd.f0_2.a;
        }
    }
}
