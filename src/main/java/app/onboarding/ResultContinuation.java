/*
 * Carries fields saved for SignInViewModel.refreshUserState; q stores the incoming value, sets the
 * top bit of resumeState while leaving the low 31 bits as they were, and calls refreshUserState
 * again with host and this object.
 */
package app.onboarding;

import h3.c_2;

public final class ResultContinuation extends c_2 {
    public SignInViewModel controller;
    public String savedText;
    public boolean savedFlag;
    public int resumeState;
    public final SignInViewModel host;
    public Object value;

    public ResultContinuation(SignInViewModel signInViewModel, c_2 continuation) {
        super(continuation);
        this.host = signInViewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.value = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return SignInViewModel.refreshUserState(this.host, this);
    }
}
