/*
 * Saves state for SignInViewModel.signIn; q records the incoming value, sets bit 31 of resumeState
 * and calls presenter.signIn again with four null arguments and this object last.
 */
package app.onboarding;

import h3.c_2;

public final class SignInContinuation extends c_2 {
    public Object result;
    public SignInViewModel controller;
    public String title;
    public String message;
    public String rationale;
    public String permissionName;
    public Object value;
    public final SignInViewModel presenter;
    public int resumeState;

    public SignInContinuation(SignInViewModel signInViewModel, c_2 continuation) {
        super(continuation);
        this.presenter = signInViewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.value = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.presenter.signIn(null, null, null, null, this);
    }
}
