/*
 * Defers one of two RouteSerializerKt computations on a captured serializer until invoke, with 0
 * choosing e and any other index b.
 */
package androidx.navigation.serialization;

import functions.Function0;

import serial.TypeSerializer;

public final class a_2 implements Function0 {
    public final int a;
    public final TypeSerializer b;

    public a_2(TypeSerializer serializer, int i) {
        this.a = i;
        this.b = serializer;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return RouteSerializerKt.e(this.b);
            default:
                return RouteSerializerKt.b(this.b);
        }
    }
}
