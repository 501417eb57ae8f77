package app.collect

import androidx.compose.runtime.MutableState

import app.foundation.ListStateCollector

/** Collects the events of [source] through a collector that shares a new list and [state]. */
internal suspend fun collectEvents(source: EventSource, state: MutableState<Boolean>) {
    // Each call gets a fresh list, so no events carry over from an earlier collection.
    val seen = ArrayList<Any?>()
    source.events().collect(ListStateCollector(seen, 7, state))
}
