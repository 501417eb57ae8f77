/*
 * Holds the arguments for OnboardingScreens.defaultAppDialog and replays them from invoke, which
 * casts its first argument to p_2, makes the call and returns D.a.
 */
package app.onboarding;

import J.d_2;
import J.p_2;
import app.screens.OnboardingScreens;
import b3.D;
import o3.a_2;
import o3.e_2;

public final class DefaultAppDialogContent implements e_2 {
    public final boolean isDefault;
    public final boolean isDialog;
    public final int flags;
    public final a_2 onConfirm;
    public final a_2 onDismiss;

    public DefaultAppDialogContent(boolean val, boolean val2, a_2 onConfirm, a_2 onDismiss, int i) {
        this.isDefault = val;
        this.isDialog = val2;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 of flags is forced on before d_2.W, so a stored 4 reaches it as 5 and a stored 5
        // stays 5.
        int changed = d_2.W(this.flags | 1);
        OnboardingScreens.defaultAppDialog(this.isDefault, this.isDialog, this.onConfirm, this.onDismiss, composer, changed);
        return D.a;
    }
}
