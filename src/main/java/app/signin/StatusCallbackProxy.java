/*
 * Adds nothing to f2.a_2; its constructor forwards binder, descriptor and code unchanged.
 */
package app.signin;

import f2.a_2;

import android.os.IBinder;

public final class StatusCallbackProxy extends a_2 {
    public StatusCallbackProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
