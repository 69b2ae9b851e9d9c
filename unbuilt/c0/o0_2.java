/*
 * Records a placeable and a packed pair of its measured values into the p0_2 holder, using the
 * measurer's c and e. Kind 0 fills the holder's h and e fields, and any other kind fills i and g.
 */
package c0;

public final class o0_2 implements zd.l_2 {
    public final int a;
    public final p0_2 b;
    public final t0_2 c;

    public o0_2(p0_2 holder, t0_2 measurer, int kind) {
        this.a = kind;
        this.b = holder;
        this.c = measurer;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.u_2 placeable = (androidx.compose.ui.layout.u_2) obj;
        switch (a) {
            case 0:
                int first = 0;
                int second = 0;
                // A null placeable skips the measurer and stores a pair of zeros, so clearing also
                // resets the pair.
                if (placeable != null) {
                    t0_2 measurer = this.c;
                    first = measurer.c(placeable);
                    second = measurer.e(placeable);
                }
                // The pair is packed with m_2.b before m_2.a wraps it.
                this.b.h = androidx.collection.m_2.a(androidx.collection.m_2.b(first, second));
                this.b.e = placeable;
                return kd.f0_2.a;
            default:
                int otherFirst = 0;
                int otherSecond = 0;
                if (placeable != null) {
                    t0_2 otherMeasurer = this.c;
                    otherFirst = otherMeasurer.c(placeable);
                    otherSecond = otherMeasurer.e(placeable);
                }
                this.b.i = androidx.collection.m_2.a(androidx.collection.m_2.b(otherFirst, otherSecond));
                this.b.g = placeable;
                return kd.f0_2.a;
        }
    }
}
