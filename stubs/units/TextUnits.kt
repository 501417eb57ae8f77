// Stands in for Compose UI's TextUnit helpers under an invented name: fromSp(n) is n.sp packed.
package units

import androidx.compose.ui.unit.sp

object TextUnits {
    fun fromSp(value: Int): Long = value.sp.packedValue
}
