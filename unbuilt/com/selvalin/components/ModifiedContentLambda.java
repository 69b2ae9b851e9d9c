/*
 * Keeps an androidx.compose.ui.d_2 value, a text and two int flag words so one of three
 * composables can run again with a new Composer. Id 0 calls
 * ImageBrowserScreenKt.renderNetworkImage, id 1 calls MyGoldTagKt.invokeMyGoldTag, and any other
 * id calls GoodDetailKt.invokeResizedAsyncImageSimple. Each target receives the d_2 value first
 * and the text second.
 */
package com.selvalin.components;

import com.selvalin.components.detail.MyGoldTagKt;
import com.selvalin.pages.GoodDetailKt;

import i1.Composer;

import zd.Function2;

public final class ModifiedContentLambda implements Function2 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final androidx.compose.ui.d_2 f$0;
    public final String f$1;
    public final int f$2;
    public final int f$3;

    /**
     * General form, which takes the text before the d_2 value. The fields end up the same
     * whichever constructor is used.
     */
    public ModifiedContentLambda(String text, androidx.compose.ui.d_2 modifier, int changedFlags, int defaultFlags, int classId) {
        this.$r8$classId = classId;
        this.f$1 = text;
        this.f$0 = modifier;
        this.f$2 = changedFlags;
        this.f$3 = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$r8$classId) {
            case 0:
                return ImageBrowserScreenKt.renderNetworkImage(this.f$0, this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return MyGoldTagKt.invokeMyGoldTag(this.f$0, this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
            default:
                return GoodDetailKt.invokeResizedAsyncImageSimple(this.f$0, this.f$1, this.f$2, this.f$3, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Shortcut that always sets id 1. For example, new ModifiedContentLambda(m, s, c, d) matches
     * new ModifiedContentLambda(s, m, c, d, 1) and runs MyGoldTagKt.invokeMyGoldTag.
     */
    public ModifiedContentLambda(androidx.compose.ui.d_2 modifier, String text, int changedFlags, int defaultFlags) {
        this.$r8$classId = 1;
        this.f$0 = modifier;
        this.f$1 = text;
        this.f$2 = changedFlags;
        this.f$3 = defaultFlags;
    }
}
