package com.selvalin.pages;

/**
 * No-argument action over one state holder. The kind number alone picks the target, so renumbering
 * a case changes what every existing kind value does.
 */
public final class NoArgLambda implements zd.a_2 {

    public final int kind;

    public final i1.s1_2 state;

    public NoArgLambda(i1.s1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AuthenticationKt.clearUri(this.state);
            case 1:
                return ConversationKt.forwardChatScreenLambda0(this.state);
            case 2:
                return ConversationKt.forwardChatScreenLambda44(this.state);
            case 3:
                return ConversationKt.forwardChatScreenLambda46(this.state);
            case 4:
                return ConversationKt.chatScreenToggle(this.state);
            case 5:
                return ConversationKt.forwardImageMessageItemLambda5(this.state);
            case 6:
                return CouponListKt.hidePopup(this.state);
            case 7:
                return CouponListKt.toggleExpanded(this.state);
            case 8:
                return ForSaleKt.hideDialog(this.state);
            case 9:
                return ForSaleKt.dismissDialog(this.state);
            case 10:
                return GoodDetailKt.invokeDismissPreview(this.state);
            case 11:
                return LoginKt.hideModalSheet(this.state);
            case 12:
                return LoginKt.toggleLoginMode(this.state);
            case 13:
                return LoginKt.dismissSheet(this.state);
            case 14:
                return LoginKt.hideAgreementDialog(this.state);
            case 15:
                return MsgKt.hideConfirmDialog(this.state);
            case 16:
                return MsgKt.showConfirmDialog(this.state);
            case 17:
                return PublishKt.dismissPublishDialog(this.state);
            case 18:
                return PublishKt.advanceToStep1(this.state);
            case 19:
                return PublishKt.dismissDialogState(this.state);
            case 20:
                return PublishKt.dismissPermissionRationale(this.state);
            case 21:
                return PublishKt.dismissPermissionDialog(this.state);
            case 22:
                return SettingKt.showLogoutDialog(this.state);
            case 23:
                return SettingKt.hideLogoutDialog(this.state);
            // Any kind outside 0 to 23 hides the privacy dialog rather than failing.
            default:
                return SettingKt.hidePrivacyDialog(this.state);
        }
    }
}
