/*
 * Loads the contact detail and marks which of its numbers the community repository reports as
 * blocked. A missing contact leaves contact null and the blocked set empty.
 */
package app.contacts

import kotlinx.coroutines.flow.update

internal suspend fun FilterCommunityMatches(viewModel: ContactDetailViewModel) {
    viewModel.uiState.update { it.copy(isLoading = true) }
    val detail = viewModel.contactRepository.loadContactDetail(viewModel.contactId)
    val matches = detail?.phoneNumbers.orEmpty().filter { number ->
        viewModel.communityRepository.isNumberBlocked(number)
    }.toSet()
    viewModel.uiState.update {
        it.copy(
            isLoading = false,
            contact = detail,
            blockedPhoneNumbers = matches,
        )
    }
}
