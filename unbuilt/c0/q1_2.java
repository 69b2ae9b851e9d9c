/*
 * Labels a w2.v2_2 as padding and stores the single converted value in b instead of named entries.
 */
package c0;

public final class q1_2 implements zd.l_2 {
    public final float a;

    public q1_2(final float all) {
        this.a = all;
    }

    @Override
    public final Object invoke(final Object o) {
        final w2.v2_2 info = (w2.v2_2)o;
        info.a = "padding";
        info.b = s3.f_2.b(this.a);
        return kd.f0_2.a;
    }
}
