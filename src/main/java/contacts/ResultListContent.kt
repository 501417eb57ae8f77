package contacts

import androidx.compose.foundation.lazy.LazyListScope
import app.contacts.ContactListContent

/** Recipient search (kind 2): the matching contacts under their letters (ContactListContent k2); a click picks the number. */
@Suppress("UNCHECKED_CAST")
class ResultListContent(private val kind: Int, private val state: J.X0_2, private val onSelect: Function1<*, *>) : o3.c_2<LazyListScope, Unit> {
    /**
     * The kind passes through unchanged; the content fills the given list scope.
     */
    override fun invoke(scope: LazyListScope) = ContactListContent(kind, state as J.b0_2, onSelect as (Any?) -> Unit).invoke(scope as s.f_2)
}
