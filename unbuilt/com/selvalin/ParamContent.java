/*
 * Captures one Object and two ints, and on invoke passes them with the two invoke arguments to one
 * of six content functions chosen by the stored kind. Its two constructors take the Object and the
 * first int in swapped positions. Both store into the same fields, so which overload is used
 * changes only the argument order at the call site.
 */
package com.selvalin;

import com.selvalin.components.MyTagKt;
import com.selvalin.pages.ConversationKt;
import com.selvalin.pages.GoodDetailKt;
import com.selvalin.pages.VerifyKt;
import com.selvalin.viewModel.InfoChitchatModel;
import com.selvalin.viewModel.LoadingViewModel;
import com.selvalin.viewModel.VerifyViewModel;

import i1.o_2;

import zd.a_2;
import zd.p_2;

// Calls the content selected by previousOffset with one captured value and two captured ints.
public final class ParamContent implements p_2 {
    /**
     * Holds the kind given as the last constructor argument; only invoke reads it.
     */
    public final int previousOffset;
    public final int firstInt;
    public final Object value;
    public final int secondInt;

    public ParamContent(int firstInt, Object value, int secondInt, int kind) {
        this.previousOffset = kind;
        this.firstInt = firstInt;
        this.value = value;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 3 and 4 pass firstInt before the value, and the others pass it after. For example,
        // kind 4 with firstInt 3, a String value and secondInt 7 calls goodDetailTextContent(3,
        // value, 7, ...).
        switch (this.previousOffset) {
            case 0:
                return MainActivityKt.infoChitchatContent((InfoChitchatModel) this.value, this.firstInt, this.secondInt, (o_2) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return MyTagKt.loadingTagContent((LoadingViewModel) this.value, this.firstInt, this.secondInt, (o_2) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return ConversationKt.conversationItemContent((androidx.compose.ui.d_2) this.value, this.firstInt, this.secondInt, (o_2) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return GoodDetailKt.goodDetailActionContent(this.firstInt, (a_2) this.value, this.secondInt, (o_2) composerArg, ((Integer) changedArg).intValue());
            case 4:
                return GoodDetailKt.goodDetailTextContent(this.firstInt, (String) this.value, this.secondInt, (o_2) composerArg, ((Integer) changedArg).intValue());
            // Covers kind 5 and every other unlisted value, negatives included, and requires the
            // value to be a VerifyViewModel.
            default:
                return VerifyKt.verifyContent((VerifyViewModel) this.value, this.firstInt, this.secondInt, (o_2) composerArg, ((Integer) changedArg).intValue());
        }
    }

    public ParamContent(Object value, int firstInt, int secondInt, int kind) {
        this.previousOffset = kind;
        this.value = value;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
