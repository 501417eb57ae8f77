/*
 * Accepts a Boolean result and calls presenter.refresh(); both mode branches do the same, so the
 * Boolean's value never changes the outcome, though a non-Boolean argument fails the cast.
 */
package app.onboarding;

import b3.D;
import o3.c_2;

public final class PermissionStepCompletion implements c_2 {
    public final int mode;
    public final SignInViewModel presenter;

    public PermissionStepCompletion(SignInViewModel signInViewModel, int i) {
        this.mode = i;
        this.presenter = signInViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        ((Boolean) o).getClass();
        switch (mode) {
            case 0:
                this.presenter.refresh();
                return D.a;
            default:
                this.presenter.refresh();
                return D.a;
        }
    }
}
