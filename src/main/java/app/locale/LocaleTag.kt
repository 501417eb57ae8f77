/*
 * Wraps a Locale so that equality, hashing and toString all use its language tag; hashing and
 * toString throw if the locale is null.
 */
package app.locale

import java.util.Locale

class LocaleTag(val locale: Locale?) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleTag) return false
        if (this === other) return true

        return locale!!.toLanguageTag() == other.locale!!.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale!!.toLanguageTag().hashCode()
    }

    override fun toString(): String = locale!!.toLanguageTag()
}
