package app.callblock

/**
 * Snapshot read by the unknown-caller screen; callerLabel falls back to phoneNumber when null or
 * blank, and a blank phoneNumber disables the call actions. The view model, its actions and the
 * dispatchers all write this one class (isFavorite = the contact is starred, isBlocked = the
 * user blocked the number, candidateNames/selectedName = the pelralor names and the first of them,
 * showManualEntry = a lookup found no name).
 */
data class UnknownCallerUiState(
    val phoneNumber: String,
    val callerLabel: String?,
    val isFavorite: Boolean,
    val isBlocked: Boolean,
    val isSpam: Boolean,
    val callLog: List<*>,
    val isLookingUp: Boolean,
    val lookupError: String?,
    val pelralorCallType: String?,
    val candidateNames: List<String>,
    val selectedName: String?,
    val manualName: String,
    val showManualEntry: Boolean,
    val isSavingLabel: Boolean,
    val serverNameOverwritePrompt: ServerNameOverwritePrompt?,
    val isFlaggingSpam: Boolean,
    val isBlocking: Boolean,
    val isSavingNumberUnblock: Boolean,
    val statusMessage: String?,
    val contactName: String? = null,
    val isNameDialogOpen: Boolean = false,
    val showReportDialog: Boolean = false,
    val noteInput: String = "",
    val noteSaved: Boolean = false,
    val errorMessage: String? = null,
)
