/*
 * Defers a captured Function0 through one of five helpers chosen by id. Ids 0 to 2 go to the
 * confirm, dismiss and cancel helpers in ConfirmDialogKt, while id 3 and then any other id go to
 * the two helpers in MyCustomDialogKt. Each helper receives only the captured action.
 */
package com.selvalin.components;

import zd.Function0;

public final class DialogActionLambda implements Function0 {
    // Selects the call made by invoke
    public final int $r8$classId;
    public final Function0 f$0;

    /**
     * Unlike most sibling adapters, the id comes first here, before the action.
     */
    public DialogActionLambda(int classId, Function0 action) {
        this.$r8$classId = classId;
        this.f$0 = action;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return ConfirmDialogKt.invokeConfirmAction(this.f$0);
            case 1:
                return ConfirmDialogKt.invokeDismissAction(this.f$0);
            case 2:
                return ConfirmDialogKt.invokeCancelAction(this.f$0);
            case 3:
                return MyCustomDialogKt.invokeDialogCallback(this.f$0);
            default:
                return MyCustomDialogKt.invokeDismissCallback(this.f$0);
        }
    }
}
