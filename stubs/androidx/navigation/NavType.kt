// Stands in for navigation-common's NavType (String and Long), NavArgument, NavArgumentBuilder and
// NamedNavArgument: an argument's type parses its route segment into the entry's arguments Bundle.
package androidx.navigation

import android.os.Bundle

abstract class NavType<T> {
    /** Throws IllegalArgumentException (NumberFormatException) for a value of another type. */
    abstract fun parseValue(value: String): T

    abstract fun put(bundle: Bundle, key: String, value: T)

    internal fun parseAndPut(bundle: Bundle, key: String, value: String) = put(bundle, key, parseValue(value))

    companion object {
        @JvmField
        val StringType: NavType<String?> = object : NavType<String?>() {
            override fun parseValue(value: String): String? = if (value == "null") null else value
            override fun put(bundle: Bundle, key: String, value: String?) = bundle.putString(key, value)
        }

        @JvmField
        val LongType: NavType<Long> = object : NavType<Long>() {
            override fun parseValue(value: String): Long = value.removeSuffix("L").toLong()
            override fun put(bundle: Bundle, key: String, value: Long) = bundle.putLong(key, value)
        }
    }
}

class NavArgument(val type: NavType<*>)

class NavArgumentBuilder {
    private var _type: NavType<*>? = null

    var type: NavType<*>
        get() = _type ?: throw IllegalStateException("NavType has not been set on this builder.")
        set(value) {
            _type = value
        }
}

class NamedNavArgument(val name: String, val argument: NavArgument)
