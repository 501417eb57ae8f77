// Stands in for Compose UI's FontScaleConverterTable.lookupAndInterpolate under the invented (and
// misleading) name app.util.ThreadPoolConfig.interpolate: maps a value through two sorted tables,
// interpolating linearly between neighbouring entries, from 0 below the first one and by the last
// entries' ratio above the last one; the sign is kept.
package app.util

import kotlin.math.abs
import kotlin.math.sign

object ThreadPoolConfig {
    @JvmStatic
    fun interpolate(sourceValue: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
        val positive = abs(sourceValue)
        val sign = sign(sourceValue)
        val index = sourceValues.binarySearch(positive)
        if (index >= 0) {
            return sign * targetValues[index]
        }
        val lowerIndex = -(index + 1) - 1
        val startX: Float
        val startY: Float
        val endX: Float
        val endY: Float
        if (lowerIndex >= sourceValues.size - 1) {
            val lastX = sourceValues[sourceValues.size - 1]
            if (lastX == 0f) return 0f
            return sourceValue * (targetValues[sourceValues.size - 1] / lastX)
        } else if (lowerIndex == -1) {
            startX = 0f
            startY = 0f
            endX = sourceValues[0]
            endY = targetValues[0]
        } else {
            startX = sourceValues[lowerIndex]
            endX = sourceValues[lowerIndex + 1]
            startY = targetValues[lowerIndex]
            endY = targetValues[lowerIndex + 1]
        }
        val fraction = ((positive - startX) / (endX - startX)).coerceIn(0f, 1f)
        return sign * (startY + (endY - startY) * fraction)
    }
}
