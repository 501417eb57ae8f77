// Stands in for Compose UI text's FontWeight, FontStyle and FontFamily.
package androidx.compose.ui.text.font

import android.graphics.Typeface

/**
 * Any weight passes here; Compose's FontWeight throws outside 1..1000.
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight
    override fun toString() = "FontWeight(weight=$weight)"

    companion object {
        val W100 = FontWeight(100)
        val W200 = FontWeight(200)
        val W300 = FontWeight(300)
        val W400 = FontWeight(400)
        val W500 = FontWeight(500)
        val W600 = FontWeight(600)
        val W700 = FontWeight(700)
        val W800 = FontWeight(800)
        val W900 = FontWeight(900)
        val Thin = W100
        val ExtraLight = W200
        val Light = W300
        val Normal = W400
        val Medium = W500
        val SemiBold = W600
        val Bold = W700
        val ExtraBold = W800
        val Black = W900

        /** R8's names of three of these (also I0.k_2; which ones R8 meant is not certain). */
        val g = SemiBold
        val h = Medium
        val i = Bold
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

/** A family names the Android typeface that shows it. */
open class FontFamily internal constructor(val typeface: Typeface) {
    companion object {
        val Default = FontFamily(Typeface.DEFAULT)
        val SansSerif = FontFamily(Typeface.SANS_SERIF)
        val Serif = FontFamily(Typeface.SERIF)
        val Monospace = FontFamily(Typeface.MONOSPACE)
    }
}
