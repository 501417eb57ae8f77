package app.callblock

import androidx.compose.runtime.Composer

/** The caller screen's name section: lookup result, suggested names, typed name and save. */
object CallerLabelSection {
    /** Compiled form as UnknownCallerLambda calls it; the section is [PhoneDetailsContent]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun labelSection(
        lookupError: String?,
        callType: String?,
        suggestions: List<String>,
        selectedName: String?,
        manualName: String,
        showManualEntry: Boolean,
        menuExpanded: Boolean,
        onMenuExpandedChange: Function1<Any?, Unit>,
        onSuggestionPick: Function1<Any?, Unit>,
        onManualNameChange: Function1<String, Unit>,
        onEnableManualEntry: Function0<Unit>,
        onSave: Function0<Unit>,
        isSaving: Boolean,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        PhoneDetailsContent(
            lookupError, callType, suggestions, menuExpanded, onMenuExpandedChange, showManualEntry, manualName,
            onManualNameChange, onEnableManualEntry, isSaving, selectedName, onSave, onSuggestionPick,
        ).Content()
    }
}
