/*
 * Builds one lazy list row per call. invoke casts items[index] to the type its kind expects, wraps
 * the item and onClick in a click object, and passes both to a row composable from ContactListUi,
 * MessagesUi or CallHistoryUi. The click object is stored through composer.d0 and taken back from
 * composer.J(). A new one is built only when the change test on onClick or the item returns true,
 * or J() returns J.l_2.a. Kinds 2 and above also call P1_2.c after the row.
 */
package app.contacts

import G.P1_2
import app.calls.CallHistoryUi
import app.calllog.GroupedCallHistoryRow as NewGroupedCallHistoryRow
import app.blocking.SmsConversation
import app.messages.ItemClickAction
import app.messages.ui.MessagesUi
import app.contacts.model.ContactEntry
import app.contacts.CallbackInvoker as ContactClickAction
import kotlin.jvm.internal.Lambda

/**
 * Content of one lazy list item taken from [items]; [kind] selects the row: 0 a contact card,
 * 1 a conversation row, 2 a contact row with divider, otherwise a grouped call history row with
 * divider. The click action passes the item to [onClick].
 */
class ItemContentBuilder(
    val kind: Int,
    val items: List<*>,
    val onClick: (Any?) -> Unit,
) : Lambda<Unit>(4), (s.c_2, Int, J.p_2, Int) -> Unit {

    /**
     * index must lie within items. Each branch reads items[index] and casts it, so an index past
     * the end, or an element of another type, throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: s.c_2, index: Int, composer: J.p_2, changed: Int) {
        when (this.kind) {
            0 -> {
                var dirty = changed
                // dirty starts as changed. When neither bit of 6 is set in changed, 4 or 2 is
                // added depending on whether composer.f(itemScope) returns true.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                }
                // The index bits, 32 or 16 from composer.d(index), are added only when changed and
                // 0x30 is 0. composer.A() is asked only if the result masked with 0x93 equals 146.
                // For example, changed = 0 with f and d false gives 18, and 18 masked is 18, so
                // the row is drawn. changed = 128 gives 2 or 128 or 16 = 146, so A() decides.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.A()) {
                    composer.O()
                } else {
                    val contact = this.items[index] as ContactEntry
                    // Each branch makes two T calls here and two p(false) calls below. The first
                    // p(false) comes right after the click object is settled, and the second comes
                    // after the row.
                    composer.T(1766251849)
                    composer.T(56979702)
                    val onClick = this.onClick
                    val invalid = composer.f(onClick) or composer.f(contact)
                    var remembered = composer.J()
                    // The stored click object is reused while neither onClick nor contact tests as
                    // changed and J() returns something other than J.l_2.a.
                    if (invalid || remembered === J.l_2.a) {
                        // Kind 0 builds CallbackInvoker with 1 and kind 2 with 2. Conversations
                        // and history rows use ItemClickAction with 0 and 1.
                        remembered = ContactClickAction(onClick, contact, 1)
                        composer.d0(remembered)
                    }
                    val action = remembered as () -> Unit
                    composer.p(false)
                    ContactListUi.contactCard(contact, action, null, false, composer, 0, 12)
                    composer.p(false)
                }
            }

            1 -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.A()) {
                    composer.O()
                } else {
                    // Kind 1 expects SmsConversation elements; a contact list passed here fails
                    // this cast.
                    val conversation = this.items[index] as SmsConversation
                    composer.T(-1246815758)
                    composer.T(236878676)
                    val onClick = this.onClick
                    val invalid = composer.f(onClick) or composer.f(conversation)
                    var remembered = composer.J()
                    if (invalid || remembered === J.l_2.a) {
                        remembered = ItemClickAction(onClick, conversation, 0)
                        composer.d0(remembered)
                    }
                    val action = remembered as () -> Unit
                    composer.p(false)
                    MessagesUi.conversationRow(conversation, action, null, composer, 0)
                    composer.p(false)
                }
            }

            2 -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.A()) {
                    composer.O()
                } else {
                    val contact = this.items[index] as ContactEntry
                    composer.T(-114650427)
                    composer.T(-1112073230)
                    val onClick = this.onClick
                    val invalid = composer.f(onClick) or composer.f(contact)
                    var remembered = composer.J()
                    if (invalid || remembered === J.l_2.a) {
                        remembered = ContactClickAction(onClick, contact, 2)
                        composer.d0(remembered)
                    }
                    val action = remembered as () -> Unit
                    composer.p(false)
                    MessagesUi.contactRow(contact, action, null, composer, 0, 4)
                    // The P1_2.c call sits between the row and the final p(false). It gets 72f as
                    // the first number for b_2.j and 0.35f for c0.u_2.b, where the history branch
                    // passes 0.5f.
                    P1_2.c(
                        androidx.compose.foundation.layout.b_2.j(V.n_2.a, 72f, 0f, 0f, 0f, 14), 0f,
                        c0.u_2.b(0.35f, (composer.k(G.O_2.a) as G.M_2).B), composer, 6, 2
                    )
                    composer.p(false)
                }
            }

            else -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(itemScope)) 4 else 2) or changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 && composer.A()) {
                    composer.O()
                } else {
                    val historyRow = this.items[index] as NewGroupedCallHistoryRow
                    composer.T(1757708842)
                    composer.T(-81844834)
                    val onClick = this.onClick
                    // History rows are the only branch whose item goes through composer.h rather
                    // than composer.f.
                    val invalid = composer.f(onClick) or composer.h(historyRow)
                    var remembered = composer.J()
                    if (invalid || remembered === J.l_2.a) {
                        remembered = ItemClickAction(onClick, historyRow, 1)
                        composer.d0(remembered)
                    }
                    val action = remembered as () -> Unit
                    composer.p(false)
                    // This row call takes no null argument and one fewer trailing number than the
                    // contact and conversation rows.
                    CallHistoryUi.groupedCallHistoryRow(historyRow, action, composer, 0)
                    P1_2.c(
                        androidx.compose.foundation.layout.b_2.j(V.n_2.a, 72f, 0f, 0f, 0f, 14), 0f,
                        c0.u_2.b(0.5f, (composer.k(G.O_2.a) as G.M_2).B), composer, 6, 2
                    )
                    composer.p(false)
                }
            }
        }
    }
}
