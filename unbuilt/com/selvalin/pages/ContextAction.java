/*
 * Captures an Android Context and, on invoke, passes it to PublishKt.onContextAction when id is 0,
 * or to SellKt.onContextAction for any other id.
 */
package com.selvalin.pages;

import android.content.Context;

import zd.Function0;

public final class ContextAction implements Function0 {
    public final int id;
    public final Context context;

    public ContextAction(Context context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return PublishKt.onContextAction(context);
            default:
                return SellKt.onContextAction(context);
        }
    }
}
