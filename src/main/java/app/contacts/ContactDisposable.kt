package app.contacts

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches a permission while its owner lives: each time the owner resumes (back from the settings
 * or a permission prompt) with the permission granted, [onEnabled] runs.
 */
class ContactDisposable(
    private val isGranted: (Context) -> Boolean,
    private val context: Context,
    private val onEnabled: () -> Unit,
) : LifecycleEventObserver {
    /**
     * Only ON_RESUME counts, and it is checked on every resume. onEnabled can run many times while
     * the permission stays granted, so it must tolerate repeats.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && isGranted(context)) onEnabled()
    }
}
