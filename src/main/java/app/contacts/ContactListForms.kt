@file:JvmName("ContactListKt")

package app.contacts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.blocking.MyProfileCard
import app.contacts.model.ContactEntry

// Compiled-form entries (composer and masks passed by hand) of the composables in ContactListKt.kt.

/** [ContactRow]; bit 4 of [default] leaves the modifier, bit 8 the number flag at its default. */
@Suppress("UNUSED_PARAMETER")
fun contactRow(contact: ContactEntry, onClick: () -> Unit, modifier: Modifier?, showNumber: Boolean, composer: Composer, changed: Int, default: Int) =
    ContactRow(contact, onClick, if (default and 4 != 0) Modifier else modifier ?: Modifier, default and 8 == 0 && showNumber)

/** [ContactCard] with every argument given. */
@Suppress("UNUSED_PARAMETER")
fun contactCard(myCard: MyProfileCard, onClick: () -> Unit, modifier: Modifier?, editable: Boolean, composer: Composer, changed: Int) =
    ContactCard(myCard, onClick, modifier ?: Modifier, editable)
