/*
 * Replays PermissionScreens.showRationale with the stored title and boolean, a p_2 cast from
 * invoke's first argument and flags with bit 0 set (0 becomes 1), then returns D.a.
 */
package app.onboarding;

import J.d_2;
import J.p_2;
import app.permissionflow.PermissionScreens;
import b3.D;
import o3.e_2;

public final class ShowRationaleAction implements e_2 {
    public final boolean showRationale;
    public final int flags;
    public final String title;

    public ShowRationaleAction(String str, boolean val, int i) {
        this.title = str;
        this.showRationale = val;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        ((Integer) changedObj).intValue();
        int changed = d_2.W(this.flags | 1);
        PermissionScreens.showRationale(this.title, this.showRationale, composer, changed);
        return D.a;
    }
}
