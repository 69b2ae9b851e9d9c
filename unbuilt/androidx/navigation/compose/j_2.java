package androidx.navigation.compose;

import android.content.Context;
import android.os.Bundle;

import functions.Function1;

/**
 * One-argument lambda shared by two call sites; a selects the call and b holds its captured argument.
 */
public final class j_2 implements Function1 {
    public final int a;
    public final Object b;

    public j_2(Object captured, int kind) {
        a = kind;
        b = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 expects a captured Context and a Bundle argument. Any other kind expects a
        // captured Function1 and an animation scope argument.
        switch (a) {
            case 0:
                return NavHostControllerKt__NavHostController_androidKt.b((Context) b, (Bundle) arg);
            default:
                return NavHostKt.z((Function1) b, (androidx.compose.animation.i_2) arg);
        }
    }
}
