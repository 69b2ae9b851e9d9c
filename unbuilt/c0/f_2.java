/*
 * Positions the one placeable held in b when called with a placement scope, with the kind code a,
 * fixed at construction, picking which placement call runs. Most kinds place at offset 0,0 through
 * either C or u, while kind 2 alone works out a position from the scope's layout direction,
 * placing at zero or at a mirrored x offset.
 */
package c0;

public final class f_2 implements zd.l_2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int a;
    /**
     * Set once by the constructor, and every branch places this same placeable.
     */
    public final androidx.compose.ui.layout.u_2 b;

    public f_2(androidx.compose.ui.layout.u_2 placeable, int kind) {
        this.a = kind;
        this.b = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.u_2.a_2 scope = (androidx.compose.ui.layout.u_2.a_2) obj;
        // Kinds 0, 1, 3, 4 and 8 use C, and kinds 5, 6, 7, 9 and any other value use u.
        switch (a) {
            case 0:
                androidx.compose.ui.layout.u_2.a_2.C(scope, this.b, 0, 0);
                return kd.f0_2.a;
            case 1:
                androidx.compose.ui.layout.u_2.a_2.C(scope, this.b, 0, 0);
                return kd.f0_2.a;
            case 2:
                s3.k_2.b.getClass();
                // Right-to-left scopes whose l() is 0 also take this branch and skip the mirroring
                // arithmetic.
                if (scope.k() == s3.o_2.Ltr || scope.l() == 0) {
                    androidx.compose.ui.layout.u_2.a_2.e(this.b, scope);
                    this.b.w0(s3.k_2.e(0L, this.b.e_4), 0.0f, null);
                } else {
                    // Mirrors the x position for right-to-left layouts.
                    int mirroredX = scope.l() - this.b.a_5;
                    int origin = (int) 0L;
                    androidx.compose.ui.layout.u_2.a_2.e(this.b, scope);
                    // x goes in the high 32 bits and origin in the low 32; e.g. l() of 300 and a_5
                    // of 120 give 180L << 32, an x of 180 and a y of 0.
                    this.b.w0(s3.k_2.e(origin & 0xffffffffL | (long) (mirroredX - origin) << 32, this.b.e_4), 0.0f, null);
                }
                return kd.f0_2.a;
            case 3:
                androidx.compose.ui.layout.u_2.a_2.C(scope, this.b, 0, 0);
                return kd.f0_2.a;
            case 4:
                androidx.compose.ui.layout.u_2.a_2.C(scope, this.b, 0, 0);
                return kd.f0_2.a;
            case 5:
                androidx.compose.ui.layout.u_2.a_2.u(scope, this.b, 0, 0);
                return kd.f0_2.a;
            case 6:
                t2.d_2.a_2 alignment = g0.n_2.e;
                androidx.compose.ui.layout.u_2.a_2.u(scope, this.b, 0, 0);
                return kd.f0_2.a;
            case 7:
                androidx.compose.ui.layout.u_2.a_2.u(scope, this.b, 0, 0);
                return kd.f0_2.a;
            case 8:
                androidx.compose.ui.layout.u_2.a_2.C(scope, this.b, 0, 0);
                return kd.f0_2.a;
            case 9:
                androidx.compose.ui.layout.u_2.a_2.u(scope, this.b, 0, 0);
                return kd.f0_2.a;

            default:
                androidx.compose.ui.layout.u_2.a_2.u(scope, this.b, 0, 0);
                return kd.f0_2.a;
        }
    }
}
