package app.contactlist

import app.blocking.ContactsRepository
import app.contacts.ContactsViewModel

/**
 * View model 4: a contacts list (own card, letter sections, search; ContactsViewModel) built from
 * the repository and the repository's own preferences; its state is ContactsUiState.
 */
class ContactListViewModel(contactRepository: ContactsRepository) :
    ContactsViewModel(contactRepository, contactRepository.appPreferences, null)
