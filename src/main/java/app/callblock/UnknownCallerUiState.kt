package app.callblock

/**
 * Snapshot read by the unknown-caller screen; callerLabel falls back to phoneNumber when null or
 * blank, and a blank phoneNumber disables the call actions.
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
    val isReporting: Boolean,
    val isBlocking: Boolean,
    val isUnblocking: Boolean,
    val actionMessage: String?,
)
