/*
 * Replays a CallActionBar call for a SignInViewModel, choosing the method by mode: 0, 1 and 2 call
 * showActionBar, and any other value calls showCallActions.
 */
package app.onboarding;

import J.d_2;
import J.p_2;
import app.callblock.CallActionBar;
import b3.D;
import o3.e_2;

public final class PermissionStepAction implements e_2 {
    public final int mode;
    public final SignInViewModel presenter;
    public final int flags;

    /**
     * Argument order differs from field order: the second parameter is flags and the third is
     * mode.
     */
    public PermissionStepAction(SignInViewModel signInViewModel, int i, int i2) {
        this.mode = i2;
        this.presenter = signInViewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        p_2 composer = (p_2) composerObj;
        ((Integer) changedObj).intValue();
        // Each branch forces bit 0 of flags before d_2.W, so a stored flags of 8 is passed as
        // d_2.W(9).
        switch (mode) {
            case 0: {
                int changed = d_2.W(this.flags | 1);
                CallActionBar.showActionBar(this.presenter, composer, changed);
                return D.a;
            }
            case 1: {
                int changed = d_2.W(this.flags | 1);
                CallActionBar.showActionBar(this.presenter, composer, changed);
                return D.a;
            }
            case 2: {
                int changed = d_2.W(this.flags | 1);
                CallActionBar.showActionBar(this.presenter, composer, changed);
                return D.a;
            }
            default: {
                int changed = d_2.W(this.flags | 1);
                CallActionBar.showCallActions(this.presenter, composer, changed);
                return D.a;
            }
        }
    }
}
