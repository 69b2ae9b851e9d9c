/*
 * Defers one of three zero-argument calls until invoke, keeping its only input as an untyped
 * Object. Id 0 passes it to AutoScrollCarouselKt.itemCount as a List, id 1 passes it to
 * FormItemKt.launchImagePicker as a Context, and any other id passes it to
 * WebViewViewModel.fromApplication as an Application.
 */
package com.selvalin.components;

import android.app.Application;
import android.content.Context;

import java.util.List;

import zd.Function0;

public final class ContextProviderLambda implements Function0 {
    // Selects the call made by invoke
    public final int $r8$classId;
    /**
     * invoke casts this to the type its id expects, so a mismatch surfaces as ClassCastException
     * only when invoke runs, not at construction.
     */
    public final Object f$0;

    public ContextProviderLambda(Object value, int classId) {
        this.$r8$classId = classId;
        this.f$0 = value;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return AutoScrollCarouselKt.itemCount((List) this.f$0);
            case 1:
                return FormItemKt.launchImagePicker((Context) this.f$0);
            default:
                return WebViewViewModel.fromApplication((Application) this.f$0);
        }
    }
}
