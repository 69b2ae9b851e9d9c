/*
 * Holds a list, an int index and a Function1 callback so one of three composables can run again
 * with a new Composer and unboxed change flags. Id 0 calls GoodListKt.restartGoodsListContent, id
 * 1 calls DescContentKt.renderTabList, and any other id calls OrderTabsKt.orderTabsItemsContent.
 * All three receive the values in list, index, callback order.
 */
package com.selvalin.components;

import com.selvalin.components.detail.DescContentKt;
import com.selvalin.components.detail.OrderTabsKt;

import i1.Composer;

import java.util.List;

import zd.Function1;
import zd.Function2;

public final class DetailSectionLambda implements Function2 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final Function1 f$0;
    public final List f$1;
    public final int f$2;

    /**
     * General form, in which the id is the last argument and picks the target.
     */
    public DetailSectionLambda(List list, int index, Function1 callback, int classId) {
        this.$r8$classId = classId;
        this.f$1 = list;
        this.f$2 = index;
        this.f$0 = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$r8$classId) {
            case 0:
                return GoodListKt.restartGoodsListContent(this.f$1, this.f$2, this.f$0, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return DescContentKt.renderTabList(this.f$1, this.f$2, this.f$0, (Composer) composer, ((Integer) changed).intValue());
            default:
                return OrderTabsKt.orderTabsItemsContent(this.f$1, this.f$2, this.f$0, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Shortcut that always sets id 0. For example, new DetailSectionLambda(3, items, cb) behaves
     * the same as new DetailSectionLambda(items, 3, cb, 0); only the parameter order differs from
     * the general constructor.
     */
    public DetailSectionLambda(int index, List list, Function1 callback) {
        this.$r8$classId = 0;
        this.f$0 = callback;
        this.f$1 = list;
        this.f$2 = index;
    }
}
