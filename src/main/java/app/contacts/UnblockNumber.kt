/*
 * Removes a number from the community block list, with isBlocking set while it runs. On success
 * every blocked entry that numbersEquivalent matches to the number is dropped, not only an exact
 * string match. On failure the exception message, or a fallback text, is shown.
 */
package app.contacts

import app.contacts.text.DialerUi
import kotlinx.coroutines.flow.update

internal suspend fun UnblockNumber(viewModel: ContactDetailViewModel, number: String) {
    viewModel.uiState.update { it.copy(isBlocking = true, actionMessage = null) }
    runCatching {
        viewModel.communityRepository.removeBlockedNumber(number)
    }.onSuccess {
        viewModel.uiState.update {
            it.copy(
                isBlocking = false,
                blockedPhoneNumbers = it.blockedPhoneNumbers.filterNot { blocked ->
                    DialerUi.numbersEquivalent(blocked, number)
                }.toSet(),
                actionMessage = "Number unblocked.",
            )
        }
    }.onFailure { throwable ->
        viewModel.uiState.update { it.copy(isBlocking = false, actionMessage = throwable.message ?: "Could not unblock number.") }
    }
}
