/*
 * Saves state for SignInViewModel.runStartupChecks; q records the incoming value, ORs
 * Integer.MIN_VALUE into resumeState and calls runStartupChecks with owner and this object.
 */
package app.onboarding;

import h3.c_2;

public final class StateContinuation extends c_2 {
    public SignInViewModel presenter;
    public int resumeState;
    public final SignInViewModel owner;
    public Object value;

    public StateContinuation(SignInViewModel signInViewModel, c_2 continuation) {
        super(continuation);
        this.owner = signInViewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.value = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return SignInViewModel.runStartupChecks(this.owner, this);
    }
}
