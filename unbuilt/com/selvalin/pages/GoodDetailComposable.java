/*
 * Captures the data for one of two composable items and, as a Function2, forwards it with the
 * received Composer and change flags. The target is either GoodDetailKt.goodTypeContent or
 * MyKt.itemContent. The constructor used fixes the choice, since each constructor sets id itself.
 */
package com.selvalin.pages;

import com.selvalin.components.GoodType;
import com.selvalin.viewModel.DetailViewModel;

import i1.Composer;

import zd.Function0;
import zd.Function2;

public final class GoodDetailComposable implements Function2 {
    public final int id;
    /**
     * These slots are shared by both shapes. For id 0, primary is a GoodType and secondary a
     * DetailViewModel; for id 1, primary is a String and secondary a Function0.
     */
    public final Object primary;
    public final int firstValue;
    public final Object secondary;
    public final int secondValue;
    public final int thirdValue;

    public GoodDetailComposable(GoodType primary, int firstValue, DetailViewModel secondary, int secondValue, int thirdValue) {
        this.id = 0;
        this.primary = primary;
        this.firstValue = firstValue;
        this.secondary = secondary;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (id) {
            case 0: {
                GoodType goodType = (GoodType) primary;
                DetailViewModel viewModel = (DetailViewModel) secondary;
                Composer composer = (Composer) o;
                int changed = (Integer) o2;
                return GoodDetailKt.goodTypeContent(goodType, firstValue, viewModel, secondValue, thirdValue, composer, changed);
            }
            default: {
                String text = (String) primary;
                Function0 onClick = (Function0) secondary;
                Composer composer = (Composer) o;
                int changed = (Integer) o2;
                // Here secondValue comes before the onClick callback, whereas case 0 places the
                // view model between firstValue and secondValue.
                return MyKt.itemContent(text, firstValue, secondValue, onClick, thirdValue, composer, changed);
            }
        }
    }

    public GoodDetailComposable(String primary, int firstValue, int secondValue, Function0 secondary, int thirdValue) {
        this.id = 1;
        this.primary = primary;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.secondary = secondary;
        this.thirdValue = thirdValue;
    }
}
