package onboarding

import androidx.compose.runtime.updateChangedFlags
import app.ui2.ContactScreens
import runtime.ComposerHandle

// Restart lambda of GoogleSignInOptions: composes it again with the same arguments.
class GoogleOptionsRestart(
    private val isLoading: Boolean,
    private val googleAvailable: Boolean,
    private val onContinueWithGoogle: () -> Unit,
    private val onShowManualEntry: () -> Unit,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // changed or 1 sets the force bit, so the restarted call recomposes instead of skipping.
        // p2 is not read.
        ContactScreens.GoogleSignInOptions(
            isLoading, googleAvailable, onContinueWithGoogle, onShowManualEntry, p1 as ComposerHandle, updateChangedFlags(changed or 1)
        )
        return Unit
    }
}
