// Stands in for Compose runtime's SnapshotStateList (and its StateListIterator) and
// mutableStateListOf: a list whose reads during a pass register the composition and whose
// changes recompose it, like a State.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.StateRecord

class SnapshotStateList<T> : AbstractMutableList<T>(), RandomAccess {
    private val items = ArrayList<T>()
    private val tracker = object : StateRecord() {
        fun read() = recordRead()
        fun write() = notifyWrite()
    }

    override val size: Int
        get() {
            tracker.read()
            return items.size
        }

    override fun get(index: Int): T {
        tracker.read()
        return items[index]
    }

    override fun set(index: Int, element: T): T = items.set(index, element).also { tracker.write() }

    override fun add(index: Int, element: T) {
        items.add(index, element)
        tracker.write()
    }

    override fun removeAt(index: Int): T = items.removeAt(index).also { tracker.write() }

    override fun listIterator(): MutableListIterator<T> = StateListIterator(this, 0)

    override fun listIterator(index: Int): MutableListIterator<T> = StateListIterator(this, index)
}

/**
 * No concurrent-modification check here; Compose's iterator throws ConcurrentModificationException
 * when the list changes other than through it.
 */
class StateListIterator<T>(private val list: SnapshotStateList<T>, private var index: Int) : MutableListIterator<T> {
    private var last = -1

    override fun hasNext() = index < list.size
    override fun hasPrevious() = index > 0
    override fun nextIndex() = index
    override fun previousIndex() = index - 1

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        last = index++
        return list[last]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        last = --index
        return list[last]
    }

    override fun add(element: T) {
        list.add(index++, element)
        last = -1
    }

    override fun remove() {
        check(last >= 0)
        list.removeAt(last)
        if (last < index) index--
        last = -1
    }

    override fun set(element: T) {
        check(last >= 0)
        list[last] = element
    }
}

fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> = SnapshotStateList<T>().also { it.addAll(elements) }
