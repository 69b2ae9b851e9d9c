/*
 * Wraps one captured object and a one-argument call chosen by id. Id 0 passes a captured ArrayList
 * and the argument to AcIconListKt.lazyRowItems, id 1 passes a captured Function1 and a Boolean to
 * AcIconListKt.handleMessageResult, and any other id passes a captured File and a Context to
 * ImageBrowserScreenKt.handleImageFile.
 */
package com.selvalin.components;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import zd.Function1;

public final class DelegatingLambda implements Function1 {
    // Selects the call made by invoke
    public final int $r8$classId;
    /**
     * Its runtime type must match the id, since invoke casts it to ArrayList, Function1 or File.
     */
    public final Object f$0;

    public DelegatingLambda(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.$r8$classId) {
            case 0:
                return AcIconListKt.lazyRowItems((ArrayList) this.f$0, (e0.g0_2) value);
            case 1:
                return AcIconListKt.handleMessageResult((Function1) this.f$0, (Boolean) value);
            default:
                return ImageBrowserScreenKt.handleImageFile((File) this.f$0, (Context) value);
        }
    }
}
