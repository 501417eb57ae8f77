// Stands in for Compose runtime's SnapshotStateList and StateListIterator under invented names.
package snapshots

typealias StateList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
typealias StateListIterator = androidx.compose.runtime.snapshots.StateListIterator<Any?>
