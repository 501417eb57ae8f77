package app.dialer

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.telephony.toTelUri

/** Opens the phone's dialer with [number] filled in. */
fun dialNumber(context: Context, number: String?) {
    val intent = Intent(Intent.ACTION_DIAL, toTelUri(number.orEmpty()))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
