package app.contacts

import app.ui.keys.KeySelector

/** Key of a contact row inside a letter section: the section header and the row's key. */
class SectionKeySelector(val section: ContactListSection, val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = section.header + ":" + KeySelector.contactKey(item)
}
