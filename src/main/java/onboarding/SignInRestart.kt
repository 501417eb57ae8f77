package onboarding

import androidx.compose.runtime.updateChangedFlags
import app.ui2.ContactScreens
import runtime.ComposerHandle

// Restart lambda of the sign-in step: composes SignInStep again with the same arguments.
class SignInRestart(
    private val displayName: String,
    private val isLoading: Boolean,
    private val showManualEntry: Boolean,
    private val errorMessage: String?,
    private val onDisplayNameChange: (String) -> Unit,
    private val onContinueWithGoogle: () -> Unit,
    private val onShowManualEntry: () -> Unit,
    private val onBackToGoogle: () -> Unit,
    private val onRegisterManually: () -> Unit,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Arguments go in SignInStep's own order; swapping two of the same type, such as the
        // callbacks, would still compile. changed or 1 forces recomposition, and p2 is not read.
        ContactScreens.SignInStep(
            displayName, isLoading, showManualEntry, errorMessage, onDisplayNameChange, onContinueWithGoogle, onShowManualEntry,
            onBackToGoogle, onRegisterManually, p1 as ComposerHandle, updateChangedFlags(changed or 1)
        )
        return Unit
    }
}
