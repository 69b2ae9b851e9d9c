/*
 * Captures a Context, an UploadViewModel, an s1_2 value, a List and a Function1 so one of two
 * FormItemKt image handlers can run when invoke is called. Id 0 calls onImagePicked and any other
 * id calls uploadPickedImages. Both receive the five captured values in constructor order,
 * followed by the invoke argument.
 */
package com.selvalin.components;

import android.content.Context;
import android.net.Uri;

import com.selvalin.viewModel.UploadViewModel;

import i1.s1_2;

import java.util.List;

import zd.Function1;

public final class UploadFormLambda implements Function1 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final Context f$0;
    public final UploadViewModel f$1;
    public final s1_2 f$2;
    public final List f$3;
    public final Function1 f$4;

    public UploadFormLambda(Context context, UploadViewModel uploadViewModel, s1_2 state, List list, Function1 callback, int classId) {
        this.$r8$classId = classId;
        this.f$0 = context;
        this.f$1 = uploadViewModel;
        this.f$2 = state;
        this.f$3 = list;
        this.f$4 = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // The invoke argument must be a single Uri for id 0 but a List for every other id; the
        // wrong shape throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                return FormItemKt.onImagePicked(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (Uri) value);
            default:
                return FormItemKt.uploadPickedImages(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, (List) value);
        }
    }
}
