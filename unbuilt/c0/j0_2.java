/*
 * Re-invokes m0_2.a with the nine values captured at construction, taking the composer from the
 * first argument.
 */
package c0;

public final class j0_2 implements zd.p_2 {
    public final androidx.compose.ui.d_2 a;
    public final e_2.e_3 b;
    public final e_2.l_2 c;
    public final v1.d_2.c_2 d;
    public final int e;
    public final int f;
    public final q1.b_2 g;
    public final int h;
    public final int i;

    public j0_2(final androidx.compose.ui.d_2 modifier, final e_2.e_3 style, final e_2.l_2 content, final v1.d_2.c_2 colors, final int width, final int height, final q1.b_2 shape, final int changed, final int changed2) {
        this.a = modifier;
        this.b = style;
        this.c = content;
        this.d = colors;
        this.e = width;
        this.f = height;
        this.g = shape;
        this.h = changed;
        this.i = changed2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final i1.o_2 composer = (i1.o_2)o;
        ((Integer)o2).getClass();
        // The second argument is cast to Integer before this call, so null or another type throws.
        // Only h gets its low bit set before i1.i_2.o, e.g. h of 4 becomes 5, while i passes
        // unchanged.
        m0_2.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, composer, i1.i_2.o(this.h | 0x1), this.i);
        return kd.f0_2.a;
    }
}
