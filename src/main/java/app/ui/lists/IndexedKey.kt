package app.ui.lists

/** Lazy list key by index: the [selector]'s key of items[index]. */
class IndexedKey(val selector: (Any?) -> Any?, val kind: Int, val items: List<*>) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException. A null key throws
     * NullPointerException.
     */
    override fun invoke(index: Int): Any = selector(items[index])!!
}
