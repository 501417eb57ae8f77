package app.contactlist

import app.blocking.ContactsRepository
import app.contacts.ContactsViewModel

/**
 * The contacts list of ContactScreens.ContactListScreen: the list of ContactsViewModel (own card,
 * letter sections, search) built from the repository and the repository's own preferences; its
 * state is ContactsUiState (callers also name it ContactListUiState).
 */
class ContactListViewModel(contactRepository: ContactsRepository) :
    ContactsViewModel(contactRepository, contactRepository.appPreferences, null)
