// Stands in for Compose UI's DensityWithConverter under the invented name unit.ScaledDensity: the
// display density with a font scale whose sp/dp conversion the converter gives.
package unit

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.fontscale.ScaleConverter

class ScaledDensity(density: Float, val fontScale: Float, private val converter: ScaleConverter) : Density(density) {
    fun TextUnit.toDp(): Dp {
        check(isSp) { "Only Sp can convert to Dp" }
        return Dp(converter.spToDp(value))
    }

    fun Dp.toSp(): TextUnit = converter.dpToSp(value).sp
}
