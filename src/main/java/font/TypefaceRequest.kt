/*
 * Describes one typeface lookup as a data class, so requests with equal family, weight, style,
 * synthesis and cache key are equal and hash alike.
 */
package font

import androidx.compose.ui.text.font.FontFamily

data class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val fontSynthesis: FontSynthesis,
    val resourceLoaderCacheKey: Any?
) {
    /**
     * Prints the style by name. Any style other than Normal or Italic prints as "Invalid".
     */
    override fun toString(): String {
        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=${
                when (fontStyle) {
                    FontStyle.Normal -> "Normal"
                    FontStyle.Italic -> "Italic"
                    else -> "Invalid"
                }
            }, " +
            "fontSynthesis=$fontSynthesis, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
            ")"
    }
}
