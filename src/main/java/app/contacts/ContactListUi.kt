package app.contacts

import androidx.compose.ui.Modifier
import app.contacts.model.ContactEntry

/** Compiled-form entries of the contact list rows in ContactListKt (the composer is the current one). */
object ContactListUi {
    /**
     * These entries call the same SectionHeader and ContactRow as the list, so a change there
     * changes both. A null modifier falls back to a plain one.
     */
    @JvmStatic
    fun sectionHeader(label: String, modifier: Modifier?, composer: J.p_2, changed: Int) =
        SectionHeader(label, modifier ?: Modifier)

    /** Bit 3 of [default] set: [showNumber] takes its default (false). */
    @JvmStatic
    fun contactCard(contact: ContactEntry, onClick: () -> Unit, modifier: Modifier?, showNumber: Boolean, composer: J.p_2, changed: Int, default: Int) =
        ContactRow(contact, onClick, modifier ?: Modifier, (default and 8) == 0 && showNumber)
}
