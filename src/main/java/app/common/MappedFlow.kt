package app.common

import app.blocking.BlockEntry
import app.blocking.ContactBlockRepository
import app.settings.BlockedEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] with each value mapped by [kind], using [owner].
 * Kind 5: block-list rows to the user's own blocked numbers (owner: the ContactBlockRepository).
 */
class MappedFlow(val upstream: Flow<*>, val owner: Any?, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (kind) {
        5 -> {
            val repository = owner as ContactBlockRepository
            (value as List<*>).map { it as BlockEntry }
                .filter { entry ->
                    repository.isLocalSource(entry) &&
                        entry.tags.split(",").any { it.trim().equals("blocked", ignoreCase = true) }
                }
                .map { BlockedEntry(it.address, it.label) }
        }
        else -> throw IllegalArgumentException("MappedFlow kind $kind")
    }
}
