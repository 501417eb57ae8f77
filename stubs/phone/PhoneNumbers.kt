// Stands in for the platform's tel: URI building (Uri.fromParts("tel", number, null)) under an
// invented name in package phone.
package phone

import android.net.Uri

object PhoneNumbers {
    @JvmStatic
    fun toUri(number: String): Uri = Uri.fromParts("tel", number, null)
}
