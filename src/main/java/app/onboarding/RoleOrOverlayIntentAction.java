/*
 * Builds one role or overlay-settings intent per invoke and passes it to callback.y, with kind
 * fixed by which constructor was used: context first gives kind 0, callback first gives kind 1.
 */
package app.onboarding;

import app.compat.RoleHelper;
import b3.D;
import d.h_2;
import o3.a_2;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public final class RoleOrOverlayIntentAction implements a_2 {
    public final int kind;
    public final Context context;
    public final h_2 callback;

    public RoleOrOverlayIntentAction(Context context, h_2 callback) {
        this.kind = 0;
        this.context = context;
        this.callback = callback;
    }

    public RoleOrOverlayIntentAction(h_2 callback, Context context) {
        this.kind = 1;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                D unit = D.a;
                h_2 callback = this.callback;
                Context context = this.context;

                Intent roleIntent = null;
                // RoleManager exists from API 29; on older devices, with no manager, or with
                // RoleHelper reporting the role unavailable, roleIntent stays null and callback is
                // never called.
                if (Build.VERSION.SDK_INT >= 29) {
                    RoleManager roleManager = context.getSystemService(RoleManager.class);
                    if (roleManager != null && RoleHelper.isRoleAvailable(roleManager)) {
                        roleIntent = RoleHelper.createRoleIntent(roleManager);
                    }

                }
                if (roleIntent != null) {
                    callback.y(roleIntent);
                }

                return unit;
            }

            default: {
                D unit = D.a;
                h_2 callback = this.callback;
                Context context = this.context;

                // The data URI names this app, so for a package app.pkg it reads package:app.pkg;
                // unlike kind 0, this branch always calls callback.
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName()));
                callback.y(intent);
                return unit;
            }
        }
    }
}
