// Stands in for Compose UI's FontScaleConverterFactory under the invented name
// fontscaling.FontScaleCurves: the non-linear sp-to-dp table for a font scale of 1.03 or more (the
// tables for 1.15, 1.3, 1.5, 1.8 and 2, interpolated between them and from 1x below 1.15, linear
// above 2), or null where a linear scale serves.
package fontscaling

import app.fontscale.FontScaleConverter
import java.util.concurrent.ConcurrentHashMap

object FontScaleCurves {
    private const val MIN_NON_LINEAR_SCALE = 1.03f
    private val commonFontSizes = floatArrayOf(8f, 10f, 12f, 14f, 18f, 20f, 24f, 30f, 100f)
    private val scales = floatArrayOf(1.15f, 1.3f, 1.5f, 1.8f, 2f)
    private val tables = arrayOf(
        FontScaleConverter(commonFontSizes, floatArrayOf(9.2f, 11.5f, 13.8f, 16.4f, 19.8f, 21.8f, 25.2f, 30f, 100f)),
        FontScaleConverter(commonFontSizes, floatArrayOf(10.4f, 13f, 15.6f, 18.8f, 21.6f, 23.6f, 26.4f, 30f, 100f)),
        FontScaleConverter(commonFontSizes, floatArrayOf(12f, 15f, 18f, 22f, 24f, 26f, 28f, 30f, 100f)),
        FontScaleConverter(commonFontSizes, floatArrayOf(14.4f, 18f, 21.6f, 24.4f, 27.6f, 30.8f, 32.8f, 34.8f, 100f)),
        FontScaleConverter(commonFontSizes, floatArrayOf(16f, 20f, 24f, 26f, 30f, 34f, 36f, 38f, 100f)),
    )
    private val cache = ConcurrentHashMap<Int, FontScaleConverter>()

    @JvmStatic
    fun forScale(fontScale: Float): FontScaleConverter? {
        if (fontScale < MIN_NON_LINEAR_SCALE) return null
        val key = (fontScale * 100).toInt()
        return cache.getOrPut(key) { build(fontScale) }
    }

    private fun build(fontScale: Float): FontScaleConverter {
        val index = scales.indexOfFirst { (it * 100).toInt() == (fontScale * 100).toInt() }
        if (index >= 0) return tables[index]
        val higher = scales.indexOfFirst { it > fontScale }
        if (higher < 0) {
            return FontScaleConverter(floatArrayOf(1f), floatArrayOf(fontScale))
        }
        val startScale = if (higher == 0) 1f else scales[higher - 1]
        val startTable = if (higher == 0) FontScaleConverter(commonFontSizes, commonFontSizes) else tables[higher - 1]
        val fraction = ((fontScale - startScale) / (scales[higher] - startScale)).coerceIn(0f, 1f)
        val dpValues = FloatArray(commonFontSizes.size) { i ->
            val start = startTable.spToDp(commonFontSizes[i])
            start + (tables[higher].spToDp(commonFontSizes[i]) - start) * fraction
        }
        return FontScaleConverter(commonFontSizes, dpValues)
    }
}
