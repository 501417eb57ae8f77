/*
 * Stores the ten arguments of OnboardingScreens.permissionRationale and reissues that call from
 * invoke with a p_2 cast from the first argument, returning D.a.
 */
package app.onboarding;

import J.d_2;
import J.p_2;
import app.screens.OnboardingScreens;
import b3.D;
import o3.a_2;
import o3.c_2;
import o3.e_2;

public final class PermissionRationaleContent implements e_2 {
    public final boolean canSkip;
    public final boolean showSettings;
    public final int flags;
    public final c_2 onRequest;
    public final a_2 onGranted;
    public final a_2 onDenied;
    public final a_2 onSettings;
    public final a_2 onCancel;
    public final String permissionName;
    public final String message;

    /**
     * The two strings sit around the booleans: str becomes permissionName and str2 becomes
     * message, and invoke passes them back in those same positions.
     */
    public PermissionRationaleContent(String str, boolean val, boolean val2, String str2, c_2 onRequest, a_2 onGranted, a_2 onDenied, a_2 onSettings, a_2 onCancel, int i) {
        this.permissionName = str;
        this.canSkip = val;
        this.showSettings = val2;
        this.message = str2;
        this.onRequest = onRequest;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.onSettings = onSettings;
        this.onCancel = onCancel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        p_2 composer = (p_2) o;
        ((Integer) o2).intValue();
        // A stored flags of 2 becomes 3 here; bit 0 is always set before d_2.W.
        int changed = d_2.W(this.flags | 1);
        OnboardingScreens.permissionRationale(this.permissionName, this.canSkip, this.showSettings, this.message, this.onRequest, this.onGranted, this.onDenied, this.onSettings, this.onCancel, composer, changed);
        return D.a;
    }

}
