package app.ui2

import app.contacts.ContactsViewModel

/**
 * The Contacts tab (DestinationContent kind 4): ContactScreens.ContactListScreen for the tab's view
 * model, the search header over the list and the A–Z index. A click on a contact passes its
 * contact id to [onContactClick].
 */
fun ContactListContent(viewModel: ContactsViewModel, onContactClick: (Any?) -> Unit, composer: J.p_2, changed: Int) =
    ContactScreens.ContactListScreen(viewModel, onContactClick, composer, changed)
