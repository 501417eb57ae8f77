/*
 * Converts between sp and dp using two equal-length, non-empty arrays. Each direction calls
 * ThreadPoolConfig.interpolate with the arrays swapped. Equality and hashing use array contents,
 * so converters built from separately allocated but identical arrays compare equal.
 */
package app.fontscale

import app.util.ThreadPoolConfig

/**
 * Bidirectional mapping between SP and DP.
 */
class FontScaleConverter(
    val spValues: FloatArray,
    val dpValues: FloatArray,
) : ScaleConverter {

    init {
        require(spValues.size == dpValues.size && spValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun dpToSp(float: Float): Float = ThreadPoolConfig.interpolate(float, dpValues, spValues)

    override fun spToDp(float: Float): Float = ThreadPoolConfig.interpolate(float, spValues, dpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) return false
        return spValues.contentEquals(other.spValues) && dpValues.contentEquals(other.dpValues)
    }

    override fun hashCode(): Int = 31 * spValues.contentHashCode() + dpValues.contentHashCode()

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=${spValues.contentToString()}, toDpValues=${dpValues.contentToString()}}"
}
