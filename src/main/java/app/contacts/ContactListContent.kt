/*
 * Turns the current screen state into lazy list entries. invoke casts state.value to the state
 * class of the chosen screen. It passes single entries such as headers to s.f_2.a and runs of
 * items to lazyListScope.b, with a count, an IndexedKey, an ItemContentType and an
 * ItemContentBuilder. The builder kind follows the screen: 0 for contacts, 1 for conversations, 2
 * for picker contacts. Headers reuse ItemContent with kind 0 or 1.
 */
package app.contacts

import app.cards.CardContent
import app.contacts.ContactListSection as LetterSection
import app.messages.MessagesUiState
import app.messages.NewMessageUiState
import app.ui.keys.KeySelector
import app.ui.lists.IndexedKey
import app.ui.lists.SearchResultItemContent

/**
 * Fills a LazyColumn from the screen state held in [state]. [kind] selects the screen:
 * 0 the contact list (own card, then search results or letter sections), 1 the message
 * conversations, otherwise the letter sections of the new-message contact picker.
 *
 * The state is read inside the block, so the list follows changes of the state.
 */
class ContactListContent(
    val kind: Int,
    val state: J.b0_2,
    val onItemClick: (Any?) -> Unit,
) : (s.f_2) -> Unit {
    override fun invoke(lazyListScope: s.f_2) {
        val kind = this.kind
        when (kind) {
            0 -> {
                val state = this.state
                // isSearching decides both whether the own-card entry is added and which of the
                // two lists follows it. state.value is read again at each step rather than held
                // once.
                val isSearching = (state.value as ContactsUiState).isSearching
                val onItemClick = this.onItemClick
                if (!isSearching) {
                    val myCard = (state.value as ContactsUiState).myCard
                    // With no own card, or while searching, the list starts directly with the
                    // results or sections.
                    if (myCard != null) {
                        val cardContent = CardContent(myCard, 3, onItemClick)
                        // The fixed key my-card keeps this entry apart from the header- keys built
                        // for sections below.
                        s.f_2.a(lazyListScope, "my-card", R.a_2(1221345060, cardContent, true))
                    }
                }
                if ((state.value as ContactsUiState).isSearching) {
                    val results = (state.value as ContactsUiState).searchResults
                    // The number given to KeySelector matches the one passed to IndexedKey: 16
                    // here, 24 for conversations, 25 for picker sections. The contact sections
                    // pass 17 with a SectionKeySelector instead.
                    val keySelector = KeySelector(16)
                    val size = results.size
                    val key = IndexedKey(keySelector, 16, results)
                    val contentType = ItemContentType(0, results)
                    val itemContent = SearchResultItemContent(results, onItemClick, state)
                    lazyListScope.b(size, key, contentType, R.a_2(-632812321, itemContent, true))
                } else {
                    for (section in (state.value as ContactsUiState).sections) {
                        // Header keys come only from the section header text, so two sections both
                        // headed A would both yield header-A.
                        val headerKey = "header-" + section.header
                        val header = ItemContent(section, 0)
                        s.f_2.a(lazyListScope, headerKey, R.a_2(-1697042872, header, true))
                        // Here the key selector is built from the section itself, unlike the
                        // picker branch, which uses a plain KeySelector(25).
                        val keySelector = SectionKeySelector(section, 1)
                        val contacts = section.contacts
                        val size = contacts.size
                        val key = IndexedKey(keySelector, 17, contacts)
                        val contentType = ItemContentType(1, contacts)
                        val itemContent = ItemContentBuilder(0, contacts, onItemClick)
                        lazyListScope.b(size, key, contentType, R.a_2(-632812321, itemContent, true))
                    }
                }
            }

            1 -> {
                // The cast assumes the state holds MessagesUiState when kind is 1; any other state
                // type throws ClassCastException. The list follows the inbox's filter and search.
                val conversations = (this.state.value as MessagesUiState).filteredConversations
                val keySelector = KeySelector(24)
                val size = conversations.size
                val key = IndexedKey(keySelector, 24, conversations)
                val contentType = ItemContentType(3, conversations)
                val itemContent = ItemContentBuilder(1, conversations, this.onItemClick)
                lazyListScope.b(size, key, contentType, R.a_2(-632812321, itemContent, true))
            }

            else -> {
                // filterIsInstance drops any entries of groupedContacts that are not
                // LetterSection, so only letter sections produce headers and rows.
                for (section in (this.state.value as NewMessageUiState).groupedContacts.filterIsInstance<LetterSection>()) {
                    val headerKey = "header-" + section.header
                    val header = ItemContent(section, 1)
                    s.f_2.a(lazyListScope, headerKey, R.a_2(1598108409, header, true))
                    val keySelector = KeySelector(25)
                    val contacts = section.contacts
                    val size = contacts.size
                    val key = IndexedKey(keySelector, 25, contacts)
                    val contentType = ItemContentType(4, contacts)
                    val itemContent = ItemContentBuilder(2, contacts, this.onItemClick)
                    lazyListScope.b(size, key, contentType, R.a_2(-632812321, itemContent, true))
                }
            }
        }
    }
}
