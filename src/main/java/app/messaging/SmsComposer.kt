package app.messaging

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a text message to a number in the SMS app (this app, when it is the default). */
object SmsComposer {
    @JvmStatic
    fun open(context: Context, number: String) {
        // The number becomes the smsto URI's scheme-specific part. NEW_TASK lets a non-activity
        // context start it.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With no app for smsto, startActivity throws ActivityNotFoundException, which is not
        // caught here.
        context.startActivity(intent)
    }
}
