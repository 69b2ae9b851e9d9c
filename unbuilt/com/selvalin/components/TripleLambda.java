/*
 * Stores two untyped values and forwards them, with the three invoke arguments, to one of two
 * composable functions. Id 0 calls AutoScrollCarouselKt.renderCarouselContent, reading the values
 * as an f1.x_2 and a List. Any other id calls CustomerPopupKt.LoginSheetContent, reading them as a
 * Function1 and an s1_2. The third invoke argument is passed on boxed.
 */
package com.selvalin.components;

import com.selvalin.lambdas.s_2;

import i1.Composer;
import i1.s1_2;

import java.util.List;

import zd.Function1;
import zd.Function3;

public final class TripleLambda implements Function3 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public TripleLambda(int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int classId = this.$r8$classId;
        Object second = this.f$1;
        Object first = this.f$0;

        // Casts happen only inside the chosen branch, so the first invoke argument must be an s_2
        // for id 0 and a c0.w_2 otherwise.
        switch (classId) {
            case 0:
                return AutoScrollCarouselKt.renderCarouselContent((f1.x_2) first, (List) second, (s_2) p1, (Composer) p2, (Integer) p3);
            default:
                return CustomerPopupKt.LoginSheetContent((Function1) first, (s1_2) second, (c0.w_2) p1, (Composer) p2, (Integer) p3);
        }
    }
}
