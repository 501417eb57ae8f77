// Stands in for Compose UI geometry's Rect as R8-merged code names it (geometry.Bounds): start is
// the top edge and end the bottom edge.
package geometry

class Bounds(@JvmField val left: Float, @JvmField val start: Float, @JvmField val right: Float, @JvmField val end: Float) {
    /** A rectangle with no area (or negative extent) is empty. */
    fun isEmpty(): Boolean = left >= right || start >= end
}
