/*
 * Labels a w2.v2_2 as padding and adds four entries, start, top, end and bottom, from a to d in
 * that order, each converted by s3.f_2.b.
 */
package c0;

import w2.x3_2;

public final class p1_2 implements zd.l_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public p1_2(final float start, final float top, final float end, final float bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }

    @Override
    public final Object invoke(final Object o) {
        final w2.v2_2 info = (w2.v2_2)o;
        info.a = "padding";
        final x3_2 properties = info.c;
        properties.b(s3.f_2.b(this.a), "start");
        properties.b(s3.f_2.b(this.b), "top");
        properties.b(s3.f_2.b(this.c), "end");
        properties.b(s3.f_2.b(this.d), "bottom");
        return kd.f0_2.a;
    }
}
