package app.contacts

import G.m2_2
import app.accounts.SaveTarget
import app.contacts.ContactListSection
import app.contacts.ContactListSection as LetterSection
import app.messages.ui.MessagesUi
import app.util.ComposeHelpers
import com.lannedor.app.R

/**
 * Composable content selected by [kind]: 0 the header of a contact section, 1 the header of a
 * letter section on the new-message screen, otherwise the label of a button that depends on
 * the [SaveTarget] held in [data].
 */
class ItemContent(val data: Any?, val kind: Int) : (Any, J.p_2, Int) -> Unit {
    override fun invoke(scope: Any, composer: J.p_2, changed: Int) {
        when (this.kind) {
            0 -> {
                // 0x11 with the value 16 means the scope is unchanged, and the header is skipped
                // when the composer allows it.
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.O()
                } else {
                    ContactListUi.sectionHeader((this.data as ContactListSection).header, null, composer, 0)
                }
            }

            1 -> {
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.O()
                } else {
                    MessagesUi.letterHeader((this.data as LetterSection).header, null, composer, 0)
                }
            }

            else -> {
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.O()
                } else {
                    // Only SaveTarget.PHONE picks the first string; any other target, including a
                    // new one, gets the second label.
                    val phone = SaveTarget.PHONE
                    // Both strings are read inside their own group with separate keys, so
                    // switching the target replaces the group instead of reusing its slots.
                    m2_2.b(
                        if ((this.data as SaveTarget) == phone) ComposeHelpers.stringInGroup(composer, 450551785, R.string.save_to_phone, composer, false)
                        else ComposeHelpers.stringInGroup(composer, 450652907, R.string.save_to_account, composer, false),
                        null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            }
        }
    }
}
