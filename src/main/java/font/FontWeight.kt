package font

/** Specifies the weight of the font glyphs.
 *
 * The valid range of values is between 1 and 1000, inclusive. Weights outside
 * of this range will throw an [IllegalArgumentException].
 *
 * @param weight The raw weight value between the valid range 1 to 1000. 400 is usually normal.
 * */
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        // Construction fails outside 1..1000, so every FontWeight instance holds a weight in that
        // range.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Ordering follows the numeric weight, so 400 sorts before 700.
     */
    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)
    override fun toString() = "FontWeight(weight=$weight)"
    /**
     * The hash is the raw weight, consistent with equals, which compares only the weight.
     */
    override fun hashCode(): Int = weight
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    companion object {
        /** W400, the normal or regular font weight. */
        val Normal: FontWeight =
            FontWeight(400)

        /** W500 */
        val Medium: FontWeight =
            FontWeight(500)

        /** W600 */
        val SemiBold: FontWeight =
            FontWeight(600)

        /** SemiBold alias */
        val SemiBoldAlias: FontWeight =
            SemiBold

        /** W700, the bold font weight. */
        val Bold: FontWeight = FontWeight(700)

        // All standard weights from 100 to 900; the list itself is not kept.
        init {
            // Building these nine weights runs the range check on each during companion
            // initialization; SemiBoldAlias is the same object as SemiBold.
            listOf(
                FontWeight(100), FontWeight(200), FontWeight(300), Normal, Medium, SemiBoldAlias, Bold, FontWeight(800), FontWeight(900)
            )
        }
    }
}
