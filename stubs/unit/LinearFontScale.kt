// Stands in for Compose UI's LinearFontScaleConverter under the invented name unit.LinearFontScale:
// sp and dp differ by the font scale alone.
package unit

import app.fontscale.ScaleConverter

data class LinearFontScale(val fontScale: Float) : ScaleConverter {
    override fun spToDp(float: Float): Float = float * fontScale

    override fun dpToSp(float: Float): Float = float / fontScale
}
