package androidx.navigation.compose;

import android.content.Context;

import functions.Function0;

import runtime.Navigator2;

/**
 * No-argument lambda shared by two call sites; a selects the call and b holds its captured argument.
 */
public final class h_2 implements Function0 {
    public final int a;
    public final Object b;

    public h_2(Object captured, int kind) {
        a = kind;
        b = captured;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects a Context in b. Every other kind treats b as a Navigator2, and a mismatch
        // throws ClassCastException.
        switch (a) {
            case 0:
                return NavHostControllerKt__NavHostController_androidKt.a((Context) b);
            default:
                return NavHostKt.D((Navigator2) b);
        }
    }
}
