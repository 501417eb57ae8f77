/*
 * Reports a number as spam with the given label and the single tag "spam", then requests a sync
 * and adds the number to spamPhoneNumbers. isBusy is cleared on both paths. On failure the
 * exception message, or a fallback text, becomes the action message.
 */
package app.contacts

import kotlinx.coroutines.flow.update

internal suspend fun FlagSpamNumber(
    viewModel: ContactDetailViewModel,
    number: String,
    label: String,
) {
    viewModel.uiState.update { it.copy(isBusy = true, actionMessage = null) }
    runCatching {
        viewModel.communityRepository.reportSpam(number, label, listOf("spam"))
    }.onSuccess {
        viewModel.communitySyncCoordinator.requestSync(true)
        viewModel.uiState.update {
            it.copy(
                isBusy = false,
                spamPhoneNumbers = it.spamPhoneNumbers + number,
                actionMessage = "Number flagged as spam and reported to the community.",
            )
        }
    }.onFailure { throwable ->
        viewModel.uiState.update { it.copy(isBusy = false, actionMessage = throwable.message ?: "Could not flag as spam.") }
    }
}
