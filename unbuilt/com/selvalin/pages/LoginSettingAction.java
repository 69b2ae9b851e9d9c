/*
 * Holds a LoginViewModel and three s1_2 values, and on the argument-free a_2 call passes all four
 * to one of four actions split across LoginKt and SettingKt. Kinds 0 and 1 reach the login pair,
 * kind 2 reaches settingAction, and every other value reaches settingAlternateAction.
 */
package com.selvalin.pages;

import com.selvalin.viewModel.LoginViewModel;

import i1.s1_2;

import zd.a_2;

public final class LoginSettingAction implements a_2 {
    /** Selects which lambda body {@link #invoke()} runs. */
    public final int kind;
    public final LoginViewModel viewModel;
    public final s1_2 firstState;
    public final s1_2 secondState;
    public final s1_2 thirdState;

    public LoginSettingAction(LoginViewModel loginViewModel, s1_2 mutableState, s1_2 mutableState2, s1_2 mutableState3, int i) {
        this.kind = i;
        this.viewModel = loginViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LoginKt.loginAction(this.viewModel, this.firstState, this.secondState, this.thirdState);
            case 1:
                return LoginKt.loginAlternateAction(this.viewModel, this.firstState, this.secondState, this.thirdState);
            case 2:
                // The settings branches also receive the LoginViewModel, and all four branches
                // take the arguments in constructor order.
                return SettingKt.settingAction(this.viewModel, this.firstState, this.secondState, this.thirdState);
            default:
                return SettingKt.settingAlternateAction(this.viewModel, this.firstState, this.secondState, this.thirdState);
        }
    }
}
