package settings

import androidx.compose.runtime.updateChangedFlags
import app.ui2.ContactScreens
import runtime.ComposerHandle

// Restart lambda of ManualEntryForm, which takes changed and the composer first.
class ManualEntryRestart(
    private val displayName: String,
    private val isLoading: Boolean,
    private val onDisplayNameChange: (String) -> Unit,
    private val onRegister: () -> Unit,
    private val onBack: () -> Unit,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // ManualEntryForm takes flags and composer first, then name, onRegister, onBack,
        // onDisplayNameChange, isLoading. This order differs from the constructor's.
        ContactScreens.ManualEntryForm(
            updateChangedFlags(changed or 1), p1 as ComposerHandle, displayName, onRegister, onBack, onDisplayNameChange, isLoading
        )
        return Unit
    }
}
