// Stands in for Compose UI geometry's packed Offset and Size under invented names in package
// geometry: two floats packed in a Long, the first in the high 32 bits.
package geometry

object Offset {
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}

class Size(val packedValue: Long) {
    override fun equals(other: Any?) = other is Size && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()

    companion object {
        fun equalsPacked(a: Long, b: Long): Boolean = a == b
    }
}
