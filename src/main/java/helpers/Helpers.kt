package helpers

import app.contacts.text.numbersEquivalent
import vector.VectorImage

/**
 * A static holder of ContactScreens: the number comparison of the contact detail screen (the
 * app's numbersEquivalent) and the cached Filled.ExpandLess icon, built on first use.
 */
object Helpers {
    @JvmStatic
    fun numbersMatch(first: String?, second: String?): Boolean = numbersEquivalent(first, second)

    /**
     * Null until first use fills it; any caller may read or assign it directly.
     */
    @JvmField
    var expandLessIcon: VectorImage? = null
}
