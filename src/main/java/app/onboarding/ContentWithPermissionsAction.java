/*
 * Captures the arguments of one PermissionScreens.permissionScreen call so that invoke can repeat
 * it with the p_2 cast from its first argument, returning D.a afterwards.
 */
package app.onboarding;

import J.d_2;
import J.p_2;
import app.permissionflow.PermissionScreens;
import b3.D;
import o3.a_2;
import o3.c_2;
import o3.e_2;

public final class ContentWithPermissionsAction implements e_2 {
    public final c_2 onAction;
    public final a_2 onDenied;
    public final a_2 onAllGranted;
    public final a_2 onOpenSettings;
    public final int flags;
    public final boolean allowPhone;
    public final boolean allowCallLog;
    public final boolean allowContacts;
    public final boolean allowSms;
    public final boolean allowDone;

    /**
     * The five booleans map in order to allowPhone, allowCallLog, allowContacts, allowSms and
     * allowDone; onAllGranted comes before onDenied here and in the forwarded call, so swapping
     * them would swap the callbacks.
     */
    public ContentWithPermissionsAction(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, c_2 onAction, a_2 onAllGranted, a_2 onDenied, a_2 onOpenSettings, int i) {
        this.allowPhone = z;
        this.allowCallLog = z2;
        this.allowContacts = z3;
        this.allowSms = z4;
        this.allowDone = z5;
        this.onAction = onAction;
        this.onAllGranted = onAllGranted;
        this.onDenied = onDenied;
        this.onOpenSettings = onOpenSettings;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is always set before d_2.W: stored flags 6 reaches it as 7, while 7 stays 7.
        int changed = d_2.W(this.flags | 1);
        a_2 onDenied = this.onDenied;
        a_2 onOpenSettings = this.onOpenSettings;
        PermissionScreens.permissionScreen(this.allowPhone, this.allowCallLog, this.allowContacts, this.allowSms, this.allowDone, this.onAction, this.onAllGranted, onDenied, onOpenSettings, composer, changed);
        return D.a;
    }
}
