/*
 * Places a placeable at the position returned by the y2_2's c callback, which receives the
 * leftover width and height packed into one long together with the scope's layout direction.
 */
package c0;

public final class x2_2 implements zd.l_2 {
    public final y2_2 a;
    public final int b;
    public final androidx.compose.ui.layout.u_2 c;
    public final int d;
    public final androidx.compose.ui.layout.r_2 e;

    public x2_2(final y2_2 lookup, final int targetWidth, final androidx.compose.ui.layout.u_2 placeable, final int targetHeight, final androidx.compose.ui.layout.r_2 scope) {
        this.a = lookup;
        this.b = targetWidth;
        this.c = placeable;
        this.d = targetHeight;
        this.e = scope;
    }

    @Override
    public final Object invoke(final Object o) {
        final androidx.compose.ui.layout.u_2.a_2 placementScope = (androidx.compose.ui.layout.u_2.a_2)o;
        final zd.p_2 alignmentCallback = this.a.c;
        final androidx.compose.ui.layout.u_2 placeable = this.c;
        final int width = placeable.a_5;
        // Goes negative when the placeable is wider than b, and no clamping is applied.
        final int remainingWidth = this.b - width;
        // E.g. b of 100, width 40, d of 50 and height 20 pack as (60L << 32) | 30; the low-word
        // mask keeps a negative height gap from overwriting the high bits.
        final int height = placeable.b;
        // Packs the remaining space (width high, height low) and asks the callback for the offset.
        androidx.compose.ui.layout.u_2.a_2.x(placementScope, placeable,
                ((s3.k_2) alignmentCallback.invoke(s3.m_2.a((long) remainingWidth << 32 | this.d - height & 0xffffffffL), this.e.getLayoutDirection())).a);
        return kd.f0_2.a;
    }
}
