/*
 * Places one stored placeable by handing it, a t2.a0_2 value, two offsets and field a of the n_2
 * to j_2.b.
 */
package c0;

public final class l_2 implements zd.l_2 {
    public final androidx.compose.ui.layout.u_2 a;
    public final t2.a0_2 b;
    public final androidx.compose.ui.layout.r_2 c;
    public final int d;
    public final int e;
    public final n_2 f;

    public l_2(final androidx.compose.ui.layout.u_2 placeable, final t2.a0_2 density, final androidx.compose.ui.layout.r_2 scope, final int offsetX, final int offsetY, final n_2 alignment) {
        this.a = placeable;
        this.b = density;
        this.c = scope;
        this.d = offsetX;
        this.e = offsetY;
        this.f = alignment;
    }

    @Override
    public final Object invoke(final Object o) {
        final androidx.compose.ui.layout.u_2.a_2 placementScope = (androidx.compose.ui.layout.u_2.a_2)o;
        // The layout direction is read from c on each call rather than at construction, so
        // whatever c reports at placement time is used.
        j_2.b(placementScope, this.a, this.b, this.c.getLayoutDirection(), this.d, this.e, this.f.a);
        return kd.f0_2.a;
    }
}
