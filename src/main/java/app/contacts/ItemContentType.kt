package app.contacts

import kotlin.jvm.internal.Lambda

/**
 * Content type of a lazy list item: checks that the index exists in [items] and gives no type.
 */
class ItemContentType(val kind: Int, val items: List<*>) : Lambda<Any?>(1), (Int) -> Any? {

    /**
     * All kinds behave the same way: indexing into items throws for an out-of-range index before
     * null is returned as the shared content type.
     */
    override fun invoke(index: Int): Any? {
        when (this.kind) {
            0 -> {
                items[index]
                return null
            }

            1 -> {
                items[index]
                return null
            }

            2 -> {
                items[index]
                return null
            }

            3 -> {
                items[index]
                return null
            }

            4 -> {
                items[index]
                return null
            }

            5 -> {
                items[index]
                return null
            }

            else -> {
                items[index]
                return null
            }
        }
    }
}
