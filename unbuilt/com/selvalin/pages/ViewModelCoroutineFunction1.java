/*
 * Builds a one-argument invoke for either of two list screens, chosen by which constructor ran.
 * The first constructor sets variant 0 and later feeds MsgKt.conversationListItems; the second
 * sets variant 1 and feeds RecycleMsgServiceKt.recycleMsgServiceItems. The two share broadly typed
 * fields, and invoke casts them back to the types that constructor stored. Each constructor's
 * parameter order matches its target's argument order, with the invoke argument appended last.
 */
package com.selvalin.pages;

import i1.s1_2;
import i1.z3_2;

import zd.l_2;

public final class ViewModelCoroutineFunction1 implements l_2 {
    public final int variant;
    /**
     * Declared as o0_2 so it can hold either view model; the cast in each branch must agree with
     * the constructor that set it.
     */
    public final androidx.lifecycle.o0_2 model;
    /**
     * Holds a CoroutineScope for variant 0 and a MultiplePermissionsState for variant 1; holder
     * likewise holds an e0.k0_2 or a Context.
     */
    public final Object scope;
    public final Object holder;
    public final s1_2 stateE;
    /**
     * The constructors store s1_2 values here, which the language allows only because s1_2 is
     * assignable to z3_2.
     */
    public final z3_2 stateB;
    public final z3_2 stateC;
    public final androidx.navigation.NavController navController;
    public final z3_2 stateI;

    public ViewModelCoroutineFunction1(com.selvalin.viewModel.ConversationListViewModel model, kotlinx.coroutines.CoroutineScope scope, e0.k0_2 holder, s1_2 stateE, s1_2 stateB, s1_2 stateC, androidx.navigation.NavController navController, s1_2 stateI) {
        this.variant = 0;
        this.model = model;
        this.scope = scope;
        this.holder = holder;
        this.stateE = stateE;
        this.stateB = stateB;
        this.stateC = stateC;
        this.navController = navController;
        this.stateI = stateI;
    }

    public ViewModelCoroutineFunction1(s1_2 stateB, com.selvalin.viewModel.RecycleMerchantModel model, com.google.accompanist.permissions.MultiplePermissionsState scope, s1_2 stateC, androidx.navigation.NavController navController, android.content.Context holder, s1_2 stateE, s1_2 stateI) {
        this.variant = 1;
        this.stateB = stateB;
        this.model = model;
        this.scope = scope;
        this.stateC = stateC;
        this.navController = navController;
        this.holder = holder;
        this.stateE = stateE;
        this.stateI = stateI;
    }

    @Override
    public final Object invoke(Object value) {
        // Only 0 and 1 are ever set, so the default branch always means the second constructor was
        // used.
        switch (variant) {
            case 0:
                {
                    com.selvalin.viewModel.ConversationListViewModel model = (com.selvalin.viewModel.ConversationListViewModel) this.model;
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
                    e0.k0_2 holder = (e0.k0_2) this.holder;
                    z3_2 stateI = this.stateI;
                    e0.g0_2 lazyScope = (e0.g0_2) value;
                    return MsgKt.conversationListItems(model, scope, holder, stateE, stateB, stateC, navController, stateI, lazyScope);
                }
            default:
                {
                    com.selvalin.viewModel.RecycleMerchantModel model = (com.selvalin.viewModel.RecycleMerchantModel) this.model;
                    com.google.accompanist.permissions.MultiplePermissionsState scope = (com.google.accompanist.permissions.MultiplePermissionsState) this.scope;
                    android.content.Context holder = (android.content.Context) this.holder;
                    s1_2 stateI = (s1_2) this.stateI;
                    f0.h0_2 boxScope = (f0.h0_2) value;
                    return RecycleMsgServiceKt.recycleMsgServiceItems(stateB, model, scope, stateC, navController, holder, stateE, stateI, boxScope);
                }
        }
    }
}
