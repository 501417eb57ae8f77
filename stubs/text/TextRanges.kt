// Stands in for Compose's TextRange.min / TextRange.max / collapsed under the invented name text.TextRanges, on a
// range packed as in Compose (start in the high 32 bits, end in the low ones).
package text

object TextRanges {
    @JvmStatic
    fun min(range: Long): Int = Math.min((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun max(range: Long): Int = Math.max((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
}
