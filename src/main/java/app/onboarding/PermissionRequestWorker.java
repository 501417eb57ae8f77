/*
 * Runs one pass of the permission onboarding flow: it advances stepState past every step whose
 * permissions are all granted, then takes one action. If a step still lacks a permission, that
 * step's array goes to permissionLauncher; at Done, when the notification condition holds, the
 * notification permission is requested or marked shown; otherwise the flow finishes through
 * onStart, onDone and onAllGranted. invoke builds a fresh worker through o and runs q on it.
 */
package app.onboarding;

import J.b0_2;
import J.f0_2;
import app.contacts.permissions.PermissionUtils;
import app.permissionflow.PermissionSteps;
import b3.D;
import d.h_2;
import f3.d_2;
import h3.i_2;
import o3.a_2;
import o3.c_2;
import o3.e_2;
import z3.u_2;

import android.content.Context;
import android.os.Build;

public final class PermissionRequestWorker extends i_2 implements e_2 {
    public final a_2 onAllGranted;
    public final a_2 onStart;
    public final Context context;
    public final h_2 permissionLauncher;
    public final h_2 notificationLauncher;
    public final f0_2 requests;
    public final b0_2 stepState;
    public final b0_2 notificationAsked;
    public final c_2 onDone;

    public PermissionRequestWorker(a_2 onStart, Context context, h_2 permissionLauncher, h_2 notificationLauncher, f0_2 requests, b0_2 stepState, b0_2 notificationAsked, c_2 onDone, a_2 onAllGranted, d_2 continuation) {
        super(2, continuation);
        this.onStart = onStart;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.notificationLauncher = notificationLauncher;
        this.requests = requests;
        this.stepState = stepState;
        this.notificationAsked = notificationAsked;
        this.onDone = onDone;
        this.onAllGranted = onAllGranted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u_2 coroutineScope = (u_2) obj;
        // o copies every captured field into a new instance with the given continuation, so each
        // invoke runs q on a fresh object rather than on this one.
        PermissionRequestWorker worker = (PermissionRequestWorker) o((d_2) obj2, coroutineScope);
        D unit = D.a;
        worker.q(unit);
        return unit;
    }

    @Override
    public final d_2 o(d_2 continuation, Object receiver) {
        return new PermissionRequestWorker(this.onStart, this.context, this.permissionLauncher, this.notificationLauncher, this.requests, this.stepState, this.notificationAsked, this.onDone, this.onAllGranted, continuation);
    }

    @Override
    public final Object q(Object obj) {
        boolean z;
        Object request;
        b3.a_2.e(obj);
        f0_2 holder = this.requests;
        int count = holder.e();
        D unit = D.a;
        // With no entries in requests nothing runs at all, not even onStart.
        if (count == 0) {
            return unit;
        }
        a_2 onStart = this.onStart;
        onStart.invoke();
        b0_2 mutableState = this.stepState;
        PermissionStep stepValue = (PermissionStep) mutableState.getValue();
        PermissionStep done = PermissionStep.Done;
        Context context = this.context;
        // Skip every step whose permissions are already granted.
        steps:
        while (stepValue != done) {
            // A null permission list ends the walk at Done. Example: stepState Phone, all Phone
            // permissions granted and one CallLog permission missing, stops the walk at CallLog.
            String[] permissionsOf = PermissionSteps.permissionsOf(stepValue);
            if (permissionsOf == null) {
                stepValue = done;
                break;
            }
            for (String str : permissionsOf) {
                if (!PermissionUtils.isGranted(context, str)) {
                    break steps;
                }
            }
            stepValue = PermissionSteps.nextOf(stepValue);
        }
        // The state is written only when the walk moved, so an unchanged step leaves stepState
        // untouched.
        if (stepValue != (PermissionStep) mutableState.getValue()) {
            mutableState.setValue(stepValue);
        }
        // z is true only when the notification permission was not asked yet and the role is held.
        if (((Boolean) this.notificationAsked.getValue()).booleanValue() || !PermissionUtils.isRoleHeld(this.context)) {
            z = false;
        } else {
            z = true;
        }
        NoRequest noRequest = NoRequest.INSTANCE;
        NotificationRequest notificationRequest = NotificationRequest.INSTANCE;

        // A step other than Done is only left here when one of its permissions is missing; a null
        // list from this second lookup falls back to NoRequest.
        if (stepValue != done) {
            String[] permissionsOf = PermissionSteps.permissionsOf(stepValue);
            if (permissionsOf != null) {
                request = new PermissionRequest(permissionsOf);
            } else {
                request = noRequest;
            }
        } else if (!PermissionUtils.isRoleHeld(context) || !z) {
            request = noRequest;
        } else {
            request = notificationRequest;
        }

        if (request instanceof PermissionRequest) {
            String[] permissionsOf = ((PermissionRequest) request).permissions;
            this.permissionLauncher.y(permissionsOf);
        } else if (request.equals(notificationRequest)) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33; below that nothing is
            // requested and PermissionSteps.markShown receives requests instead.
            if (Build.VERSION.SDK_INT >= 33) {
                this.notificationLauncher.y("android.permission.POST_NOTIFICATIONS");
            } else {
                PermissionSteps.markShown(holder);
            }
        } else if (!request.equals(noRequest)) {
            throw new E3.A_2();
        } else {
            // onStart runs a second time on this path, before the checkStatus result goes to
            // onDone and then onAllGranted is called.
            onStart.invoke();
            Boolean statusMap = PermissionUtils.checkStatus(context);
            this.onDone.invoke(statusMap);
            this.onAllGranted.invoke();
        }
        return unit;
    }
}
