/*
 * Holds two no-argument actions in one class, each built by its own constructor that fixes kind.
 * Kind 0 submits real-name authentication and kind 1 handles a login click. Both capture a view
 * model, a context, five states, an action and one extra value, and invoke forwards them all to
 * the matching function.
 */
package com.selvalin.pages;

import android.content.Context;

import com.selvalin.viewModel.LoadingViewModel;
import com.selvalin.viewModel.LoginViewModel;
import com.selvalin.viewModel.UploadViewModel;

public final class ScreenActionLambda implements zd.a_2 {

    public final int kind;

    public final androidx.lifecycle.o0_2 viewModel;

    public final Context context;

    /**
     * Carries an UploadViewModel for kind 0 and an i1.s1_2 state for kind 1; invoke casts it to
     * match.
     */
    public final Object extra;

    public final i1.s1_2 state;

    public final i1.s1_2 second;

    public final i1.s1_2 third;

    public final i1.s1_2 fourth;

    public final i1.s1_2 fifth;

    public final zd.a_2 action;

    /**
     * Always yields kind 0.
     */
    public ScreenActionLambda(LoadingViewModel loadingViewModel, Context context, UploadViewModel uploadViewModel, i1.s1_2 firstState, i1.s1_2 secondState, i1.s1_2 thirdState, i1.s1_2 fourthState, i1.s1_2 fifthState, zd.a_2 action) {
        this.kind = 0;
        this.viewModel = loadingViewModel;
        this.context = context;
        this.extra = uploadViewModel;
        this.state = firstState;
        this.second = secondState;
        this.third = thirdState;
        this.fourth = fourthState;
        this.fifth = fifthState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 passes viewModel before context and extra third. Kind 1 passes context
                // first and extra last.
                return AuthenticationKt.submitRealNameAuth((LoadingViewModel) this.viewModel, this.context, (UploadViewModel) this.extra, this.state, this.second, this.third, this.fourth, this.fifth, this.action);
            default:
                return LoginKt.onLoginClick(this.context, (LoginViewModel) this.viewModel, this.state, this.second, this.third, this.fourth, this.fifth, this.action, (i1.s1_2) this.extra);
        }
    }

    /**
     * Always yields kind 1. Both constructors write the same loosely typed slots with different
     * contents, so kind alone tells invoke how to cast them.
     */
    public ScreenActionLambda(Context context, LoginViewModel loginViewModel, i1.s1_2 firstState, i1.s1_2 secondState, i1.s1_2 thirdState, i1.s1_2 fourthState, i1.s1_2 fifthState, zd.a_2 action, i1.s1_2 extraState) {
        this.kind = 1;
        this.context = context;
        this.viewModel = loginViewModel;
        this.state = firstState;
        this.second = secondState;
        this.third = thirdState;
        this.fourth = fourthState;
        this.fifth = fifthState;
        this.action = action;
        this.extra = extraState;
    }
}
