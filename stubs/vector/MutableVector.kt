// Stands in for Compose runtime's MutableVector (R8 members: b add, i contains) under the invented
// name vector.MutableVector: a growable array over content.
package vector

class MutableVector<T>(@JvmField var content: Array<T?>) {
    @JvmField
    var size: Int = 0

    fun b(element: T): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(size * 2, 16))
        content[size++] = element
        return true
    }

    fun i(element: T): Boolean {
        for (index in 0 until size) if (content[index] == element) return true
        return false
    }

    fun add(element: T): Boolean = b(element)

    fun isNotEmpty(): Boolean = size != 0

    fun removeAt(index: Int): T {
        @Suppress("UNCHECKED_CAST") val removed = content[index] as T
        content.copyInto(content, index, index + 1, size)
        content[--size] = null
        return removed
    }
}
