package app.cards

import app.blocking.MyProfileCard
import app.contacts.ContactCard

/**
 * Content of a card item in a lazy list. Kind 3 (the one callers use) is the owner's own contact
 * card; a click passes the card's contact id to [onClick].
 */
class CardContent(val data: Any?, val kind: Int, val onClick: (Any?) -> Unit) : (Any, J.p_2, Int) -> Unit {
    override fun invoke(scope: Any, composer: J.p_2, changed: Int) {
        val card = data as MyProfileCard
        ContactCard(card, { onClick(card.contactId) })
    }
}
