/*
 * Adapts a fixed set of static content functions to the three-argument Function3 interface,
 * choosing one by the id given at construction. Ids 0 to 11 forward the z1_2 receiver, the
 * Composer and the boxed Integer unchanged to a button-content function in one of seven
 * ComposableSingletons classes. Every other id runs an inline step built from r_2, a0_2 and s3.a_2
 * values instead.
 */
package com.selvalin.components;

import androidx.compose.ui.layout.r_2;

import com.selvalin.lambdas.z1_2;

import i1.Composer;

import t2.a0_2;

import zd.Function3;

public final class ComposableSingletonLambda implements Function3 {
    // Selects the call made by invoke
    public final int $r8$classId;

    /**
     * The id is set once and never changed, so each instance always dispatches to the same target.
     * Its range is not checked, and any value outside 0 to 11 selects the default branch.
     */
    public ComposableSingletonLambda(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments are cast without checks, so objects of other types make invoke throw
        // ClassCastException. Unlike some sibling adapters, the third argument is passed on boxed
        // rather than unboxed.
        switch (this.$r8$classId) {
            case 0:
                return ComposableSingletons$ConfirmDialogKt.confirmDialogButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            case 1:
                return ComposableSingletons$CustomerPopupKt.closeButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            case 2:
                return ComposableSingletons$CustomerPopupKt.submitButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            case 3:
                return ComposableSingletons$CustomerPopupKt.contactButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            case 4:
                return ComposableSingletons$CustomerPopupKt.copyButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            case 5:
                return ComposableSingletons$CustomerPopupKt.cancelButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            case 6:
                return ComposableSingletons$ForSaleOrderCardKt.forSaleOrderButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            case 7:
                return ComposableSingletons$FormItemKt.uploadButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            case 8:
                return ComposableSingletons$FormItemKt.selectButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            case 9:
                return ComposableSingletons$MyCustomDialogKt.customDialogButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            case 10:
                return ComposableSingletons$OrderCardKt.orderButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            case 11:
                return ComposableSingletons$StickerPickerKt.stickerButtonContent((z1_2) p1, (Composer) p2, (Integer) p3);
            default:
                // Here p1 is the scope, and p2's Y is called with field a of p3. The fields a_5
                // and b of the result go to r_2.x0 with two newly built helper objects, the second
                // of which holds that result.
                r_2 scope = (r_2) p1;
                androidx.compose.ui.layout.u_2 measured = ((a0_2) p2).Y(((s3.a_2) p3).a);
                return r_2.x0(scope, measured.a_5, measured.b, new c0.k_2(25), new c0.f_2(measured, 5));
        }
    }
}
