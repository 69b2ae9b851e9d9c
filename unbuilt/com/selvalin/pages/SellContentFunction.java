/*
 * Wraps a callback as a Function2 that, given a Composer and change flags, calls SellKt.content1
 * for id 0 or SellKt.content2 for any other id.
 */
package com.selvalin.pages;

import i1.Composer;

import zd.Function0;
import zd.Function2;

public final class SellContentFunction implements Function2 {
    public final int id;
    public final Function0 callback;

    public SellContentFunction(int id, Function0 callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Both casts run before the switch, so bad arguments fail the same way in either branch.
        Composer composer = (Composer) o;
        int changed = (Integer) o2;
        switch (id) {
            case 0:
                return SellKt.content1(callback, composer, changed);
            default:
                return SellKt.content2(callback, composer, changed);
        }
    }
}
