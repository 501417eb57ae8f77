package app.messages

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.contacts.permissions.PermissionUtils
import kotlinx.coroutines.launch

/**
 * Checks permissions again each time the screen resumes (the user may have granted or revoked them
 * in the settings meanwhile), chosen by [kind]. 0: the messages screen's SMS permission, handed to
 * [target], its MessagesViewModel, which then syncs the texts (SyncSmsCoroutine). Otherwise: the
 * contacts and phone permissions, written into [target], the screen's MutableState<Boolean>.
 */
class PermissionResumeObserver(val target: Any, val context: Context, val kind: Int) : LifecycleEventObserver {
    /**
     * The form for the contacts and phone check: kind 1, with the state as target.
     */
    constructor(context: Context, state: MutableState<*>) : this(state, context, 1)

    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only resume counts. The first resume also makes the initial check.
        if (event != Lifecycle.Event.ON_RESUME) return
        when (kind) {
            0 -> {
                val viewModel = target as MessagesViewModel
                val granted = PermissionUtils.hasPermission(context)
                // The result is reported before any sync, including when access was taken away.
                viewModel.onSmsPermissionChanged(granted)
                // With access the texts are read afresh, which also republishes the launcher badge.
                if (granted) viewModel.viewModelScope.launch { SyncSmsCoroutine(viewModel) }
            }
            else -> (target as MutableState<Boolean>).value = PermissionUtils.hasPermissions(context)
        }
    }
}
