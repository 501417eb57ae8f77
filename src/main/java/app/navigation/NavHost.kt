package app.navigation

import android.net.Uri

/** Makes a phone number one route segment: "+27 82/555" → "%2B27%2082%2F555" (navigation decodes it back). */
fun encodePhoneNumber(number: String): String = Uri.encode(number)

/** Makes a message body one route segment, as [encodePhoneNumber] does for a number. */
fun encodeMessageBody(body: String): String = Uri.encode(body)
