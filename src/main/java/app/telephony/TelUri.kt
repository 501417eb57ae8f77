package app.telephony

import android.net.Uri

/** The tel: URI of [number] (its characters kept, escaped as needed). */
fun toTelUri(number: String): Uri = Uri.fromParts("tel", number, null)
