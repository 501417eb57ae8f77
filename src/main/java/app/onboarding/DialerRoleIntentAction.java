/*
 * Turns a user action into an Intent for default-dialer or permission setup and hands it to
 * callback.y. Every invoke first sets flagState to false, then branches on kind: 0 builds a dialer
 * role or change-default-dialer intent, and any other value builds one through
 * PermissionUtils.createRequestIntent. When no intent results, callback is not called, but
 * flagState has still been cleared.
 */
package app.onboarding;

import J.b0_2;
import app.compat.RoleHelper;
import app.contacts.permissions.PermissionUtils;
import b3.D;
import d.h_2;
import o3.a_2;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class DialerRoleIntentAction implements a_2 {
    public final int kind;
    public final Context context;
    public final b0_2 flagState;
    public final h_2 callback;

    /**
     * Fixes kind at 2, which invoke handles in its default branch, the same way as kind 1.
     */
    public DialerRoleIntentAction(Context context, b0_2 flagState, h_2 callback) {
        this.kind = 2;
        this.context = context;
        this.flagState = flagState;
        this.callback = callback;
    }

    public DialerRoleIntentAction(Context context, h_2 callback, b0_2 flagState, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                b0_2 flagState = this.flagState;
                flagState.setValue(false);
                D unit = D.a;
                h_2 callback = this.callback;
                Context context = this.context;

                Intent intent = null;
                // When PermissionUtils.canChangeDefaultDialer is false, intent stays null and
                // nothing is handed to callback.
                if (PermissionUtils.canChangeDefaultDialer(context)) {
                    RoleManager roleManager;
                    // RoleManager exists only from API 29, so the SDK check comes before
                    // getSystemService(RoleManager.class); older devices, a null manager or an
                    // unavailable dialer role fall through to the telecom intent below.
                    if (Build.VERSION.SDK_INT >= 29
                            && (roleManager = context.getSystemService(RoleManager.class)) != null
                            && RoleHelper.isDialerRoleAvailable(roleManager)) {
                        intent = RoleHelper.createDialerRoleIntent(roleManager);
                    } else {
                        intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
                        // The extra names this app's own package as the one to become default
                        // dialer.
                        intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", context.getPackageName());
                    }
                }
                if (intent != null) {
                    callback.y(intent);
                }

                return unit;
            }
            case 1: {
                b0_2 flagState = this.flagState;
                flagState.setValue(false);
                D unit = D.a;
                h_2 callback = this.callback;
                Context context = this.context;

                Intent intent = PermissionUtils.createRequestIntent(context);
                if (intent != null) {
                    callback.y(intent);
                }

                return unit;
            }
            default: {
                b0_2 flagState = this.flagState;
                flagState.setValue(false);
                D unit = D.a;
                h_2 callback = this.callback;
                Context context = this.context;

                Intent intent = PermissionUtils.createRequestIntent(context);
                if (intent != null) {
                    callback.y(intent);
                }

                return unit;
            }
        }
    }
}
