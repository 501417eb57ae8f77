// Stands in for library types under invented names in package app.collect: an indexed source of
// entries and its entry type (two roles of the merged app/signin class; nothing reads an entry),
// and Compose foundation's InteractionSource as EventSource, whose events() is its interactions.
package app.collect

import kotlinx.coroutines.flow.Flow

interface Entry

interface EntrySource {
    fun get(index: Int): Entry?
}

interface EventSource {
    fun events(): Flow<Any?>
}
