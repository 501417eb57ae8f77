// Stands in for Compose UI's units: Dp (dp) and TextUnit (sp), packed as in Compose (a TextUnit
// is the unit type in bits 32..39 and the float's bits below; 0 is Unspecified).
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    override operator fun compareTo(other: Dp) = value.compareTo(other.value)
    /**
     * Unspecified prints as NaN.dp here; Compose prints Dp.Unspecified.
     */
    override fun toString() = "$value.dp"

    companion object {
        val Hairline = Dp(0f)
        val Unspecified = Dp(Float.NaN)
    }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

@JvmInline
value class TextUnit(val packedValue: Long) {
    val type: Long get() = packedValue and 0xFF_0000_0000L
    val value: Float get() = java.lang.Float.intBitsToFloat(packedValue.toInt())
    val isSp: Boolean get() = type == SP
    val isEm: Boolean get() = type == EM
    val isSpecified: Boolean get() = type != 0L
    val isUnspecified: Boolean get() = type == 0L
    override fun toString() = if (isSp) "$value.sp" else if (isEm) "$value.em" else "Unspecified"

    companion object {
        internal const val SP = 0x1_0000_0000L
        internal const val EM = 0x2_0000_0000L
        val Unspecified = TextUnit(0L)

        internal fun pack(type: Long, v: Float) = TextUnit(type or (java.lang.Float.floatToRawIntBits(v).toLong() and 0xFFFF_FFFFL))
    }
}

val Int.sp: TextUnit get() = TextUnit.pack(TextUnit.SP, toFloat())
val Float.sp: TextUnit get() = TextUnit.pack(TextUnit.SP, this)
val Double.sp: TextUnit get() = TextUnit.pack(TextUnit.SP, toFloat())
val Int.em: TextUnit get() = TextUnit.pack(TextUnit.EM, toFloat())
val Float.em: TextUnit get() = TextUnit.pack(TextUnit.EM, this)
val Double.em: TextUnit get() = TextUnit.pack(TextUnit.EM, toFloat())
