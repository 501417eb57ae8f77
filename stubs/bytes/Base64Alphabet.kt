// Stands in for okio's BASE64 table under the invented name bytes.Base64Alphabet.MAP: the 64 ASCII
// bytes of the standard base64 alphabet, indexed by 6-bit value.
package bytes

object Base64Alphabet {
    @JvmField
    val MAP: ByteArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray(Charsets.US_ASCII)
}
