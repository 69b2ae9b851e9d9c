/*
 * Feeds a captured list and Function1 callback, together with the e0.g0_2 value given to invoke,
 * to FormItemKt.addImageItems for id 0 or to GoodListKt.populateGoodsListItems for any other id.
 * The id comes first in the constructor, before the list.
 */
package com.selvalin.components;

import java.util.List;

import zd.Function1;

public final class ListActionLambda implements Function1 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final List f$0;
    public final Function1 f$1;

    public ListActionLambda(int classId, List list, Function1 callback) {
        this.$r8$classId = classId;
        this.f$0 = list;
        this.f$1 = callback;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.$r8$classId) {
            case 0:
                return FormItemKt.addImageItems(this.f$0, this.f$1, (e0.g0_2) scope);
            default:
                return GoodListKt.populateGoodsListItems(this.f$0, this.f$1, (e0.g0_2) scope);
        }
    }
}
