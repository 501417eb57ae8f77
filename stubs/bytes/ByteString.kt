// Stands in for okio's ByteString under the invented name bytes.ByteString (size() = size): hands
// on to a real okio ByteString holding a copy of the bytes.
package bytes

import okio.ByteString.Companion.toByteString

class ByteString(data: ByteArray) {
    val byteString: okio.ByteString = data.toByteString()

    fun size(): Int = byteString.size
}
