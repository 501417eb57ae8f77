/*
 * Hands a stored permission array to callback.y when invoked, with kind fixed by which constructor
 * was used.
 */
package app.onboarding;

import b3.D;
import d.h_2;
import o3.a_2;

public final class RequestPermissionsAction implements a_2 {
    public final int kind;
    public final h_2 callback;
    public final String[] permissions;

    /**
     * Array first gives kind 0, which skips the call when the array is null.
     */
    public RequestPermissionsAction(String[] strArr, h_2 callback) {
        this.kind = 0;
        this.permissions = strArr;
        this.callback = callback;
    }

    /**
     * Callback first gives kind 1, which passes the array on even when it is null.
     */
    public RequestPermissionsAction(h_2 callback, String[] strArr) {
        this.kind = 1;
        this.callback = callback;
        this.permissions = strArr;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String[] strArr = this.permissions;
                if (strArr != null) {
                    this.callback.y(strArr);
                }
                return D.a;
            default:
                this.callback.y(this.permissions);
                return D.a;
        }
    }
}
