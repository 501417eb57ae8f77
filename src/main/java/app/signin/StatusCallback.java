/*
 * Binder interface whose two methods each receive a com.google.android.gms Status.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    void onError(Status status);

    void onResult(Status status);
}
