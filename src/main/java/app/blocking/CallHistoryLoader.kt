/*
 * Loads calls, contacts and pinned identities once, then turns each call with a non-empty tag into
 * a single-call group. It keeps only groups that match the type filter and whose resolved contact
 * isn't hidden.
 */
package app.blocking

import app.contacts.permissions.CallLogMapper

suspend fun callHistoryLoader(
    repository: CallLogDataSource,
    filter: Set<CallType>,
): List<CallGroup> {
    val contacts = repository.contactDao.getAllOnce()
    val pinned = repository.identityDao.getAllOnce()
    return repository.callLogDao.getCallsOnce()
        .asSequence()
        .map(CallLogMapper())
        .filter { it.tag.isNotEmpty() }
        .map { CallGroup(it.tag, listOf(it.toDomain())) }
        .filter { group ->
            val call = group.calls.firstOrNull() ?: return@filter false
            // A null contact still passes, because only isHidden == true excludes a call.
            val contact = CallCache.resolveContact(call.callNumber, contacts, pinned)
            (filter.isEmpty() || call.type in filter) && contact?.isHidden != true
        }
        .toList()
}
