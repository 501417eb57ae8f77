package app.phone

import android.net.Uri

/** tel: URIs for dialing. */
object PhoneUris {
    /**
     * fromParts encodes the number, so characters such as # or spaces survive in the URI.
     */
    @JvmStatic
    fun fromNumber(number: String): Uri = Uri.fromParts("tel", number, null)
}
