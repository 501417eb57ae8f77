// Stands in for Compose UI's Density and TextUnit / TextUnitType helpers under invented names in
// package app.unit, on the stand-in's packed TextUnit (type in bits 32..39, the float below).
package app.unit

import androidx.compose.ui.unit.TextUnit

typealias ScreenDensity = androidx.compose.ui.unit.Density

object TextUnits {
    fun typeOf(packed: Long): Long = TextUnit(packed).type

    fun rawValue(packed: Long): Float = TextUnit(packed).value
}

object TextUnitTypes {
    fun isSame(type: Long, other: Long): Boolean = type == other
}
