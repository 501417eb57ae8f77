package app.messages

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.contacts.permissions.PermissionUtils
import app.contacts.ContactDisposable

/**
 * Callback whose behaviour depends on [id]:
 * 0 - a phone number was picked ([first] address text, [second] view model,
 *     [third] existing-thread callback, [fourth] new-thread callback),
 * 1 - an activity result arrived ([first] and [second] actions, [third] context,
 *     [fourth] flag set when permissions are still missing),
 * otherwise - disposable effect that watches a permission while the owner is alive
 *     ([first] lifecycle owner, [second] context, [third] permission check, [fourth] enabled action).
 */
class NewMessageCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val id: Int,
) : Function1<Any?, Any?> {

    /**
     * Argument order differs from storage order: context goes to second and isGranted to third,
     * which is where the disposable branch reads them.
     */
    constructor(
        owner: LifecycleOwner,
        isGranted: (Context) -> Boolean,
        context: Context,
        onEnabled: () -> Unit,
    ) : this(owner, context, isGranted, onEnabled, 2)

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                var phoneNumber = p1 as String
                // A blank or null address text means no preset recipient, so the view model looks
                // up an existing thread; otherwise the picked number goes straight to the
                // new-thread callback without normalizing.
                if ((first as String?).isNullOrBlank()) {
                    (second as NewMessageViewModel).openThread(phoneNumber = phoneNumber, onExistingThread = third as (Long) -> Unit, onNewThread = fourth as (String) -> Unit)
                } else {
                    (fourth as (String) -> Unit).invoke(phoneNumber)
                }
                return Unit
            }
            1 -> {
                var result = p1 as ActivityResult
                (first as Function0<Unit>).invoke()
                (second as Function0<Unit>).invoke()
                // Both actions run before the result code is checked, so they fire on success and
                // on cancel alike.
                if (result.resultCode != Activity.RESULT_OK) {
                    // The flag is only raised, never cleared here, and only when the result is not
                    // OK and permissions are still missing.
                    if (!PermissionUtils.hasRequiredPermissions(third as Context)) {
                        (fourth as MutableState<Boolean>).value = true
                    }
                }
                return Unit
            }
        }
        // Any id other than 0 or 1 lands here, so a wrong id fails on these casts rather than
        // being ignored.
        var scope = p1 as DisposableEffectScope
        var permissionCheck = third as Function1<Context, Boolean>
        var context = second as Context
        // Checking once up front runs onEnabled immediately when the permission is already
        // granted, before the observer sees any lifecycle event.
        var isGranted = permissionCheck.invoke(context)
        var onEnabled = fourth as Function0<Unit>
        if (isGranted) {
            onEnabled.invoke()
        }
        var observer = ContactDisposable(isGranted = permissionCheck, context = context, onEnabled = onEnabled)
        var owner = first as LifecycleOwner
        owner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps it from outliving the effect and calling
        // onEnabled for a screen that has left composition.
        return scope.onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
