/*
 * Feeds form edits into a PublishViewModel. Each instance captures one view model and a kind, and
 * invoke hands the incoming value to the PublishKt updater for that kind. Kinds 0 to 23 each bind
 * one form field and take a FormValue. Every other kind updates the picker label from a String
 * instead. Many instances may share one view model, each writing a different field.
 */
package com.selvalin.pages;

import com.selvalin.components.FormValue;
import com.selvalin.viewModel.PublishViewModel;

public final class PublishFormLambda implements zd.l_2 {

    public final int kind;

    /**
     * The shared target of every updater; nothing in the class replaces it.
     */
    public final PublishViewModel viewModel;

    public PublishFormLambda(PublishViewModel publishViewModel, int kind) {
        this.kind = kind;
        this.viewModel = publishViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The value is cast inside each branch, not before the switch. A mistyped value therefore
        // fails only when that kind runs, with ClassCastException.
        switch (this.kind) {
            case 0:
                return PublishKt.updateWorldAccountEmail(this.viewModel, (FormValue) value);
            case 1:
                return PublishKt.updatePayeeName(this.viewModel, (FormValue) value);
            case 2:
                return PublishKt.updatePickerValue(this.viewModel, (FormValue) value);
            case 3:
                return PublishKt.updateUploadFormat(this.viewModel, (FormValue) value);
            case 4:
                return PublishKt.updateAlipayAccount(this.viewModel, (FormValue) value);
            case 5:
                return PublishKt.updateInitialVoucher(this.viewModel, (FormValue) value);
            case 6:
                return PublishKt.updateReceiveAccount(this.viewModel, (FormValue) value);
            case 7:
                return PublishKt.updateShoppingOrderPics(this.viewModel, (FormValue) value);
            case 8:
                return PublishKt.updatePayPicList(this.viewModel, (FormValue) value);
            case 9:
                return PublishKt.updateGameAccountNo(this.viewModel, (FormValue) value);
            case 10:
                return PublishKt.updateFriendPhone2(this.viewModel, (FormValue) value);
            case 11:
                return PublishKt.updateFatherPhone(this.viewModel, (FormValue) value);
            case 12:
                return PublishKt.updateWechat(this.viewModel, (FormValue) value);
            case 13:
                return PublishKt.updateFatherName(this.viewModel, (FormValue) value);
            case 14:
                return PublishKt.updateMotherName(this.viewModel, (FormValue) value);
            case 15:
                return PublishKt.updateMotherPhone(this.viewModel, (FormValue) value);
            case 16:
                return PublishKt.updateFriendPhone1(this.viewModel, (FormValue) value);
            case 17:
                return PublishKt.updateFriendName1(this.viewModel, (FormValue) value);
            case 18:
                // Kinds 16 and 18 call different updaters, updateFriendPhone1 and
                // updateFriendPhoneOne, so the two kinds are not interchangeable.
                return PublishKt.updateFriendPhoneOne(this.viewModel, (FormValue) value);
            case 19:
                return PublishKt.updateFriendName2(this.viewModel, (FormValue) value);
            case 20:
                return PublishKt.updateGamePassword(this.viewModel, (FormValue) value);
            case 21:
                return PublishKt.updateRemark(this.viewModel, (FormValue) value);
            case 22:
                return PublishKt.updateGameAccountPwd(this.viewModel, (FormValue) value);
            case 23:
                return PublishKt.updateHasWorldAccountEmail(this.viewModel, (FormValue) value);
            // Kind 24 and any value outside 0 to 23, negatives included, take this branch. The
            // value must then be a String; a FormValue here throws ClassCastException.
            default:
                return PublishKt.updatePickerLabel(this.viewModel, (String) value);
        }
    }
}
