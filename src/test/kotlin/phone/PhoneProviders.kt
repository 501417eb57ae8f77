package phone

import android.content.ContentProvider
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.Telephony
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver

/**
 * Puts the stand-in phone providers (stubs/phone) where Robolectric's content resolver finds them.
 * Robolectric forgets them after each test, so a test or the start runner installs them first
 * (empty); installing again closes the databases of the earlier ones.
 */
object PhoneProviders {
    private val installed = mutableListOf<ContentProvider>()

    fun install() {
        // Earlier providers are shut down first so their databases close.
        installed.forEach(ContentProvider::shutdown)
        installed.clear()
        installed += Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
        installed += Robolectric.setupContentProvider(CallLogProvider::class.java, CallLog.AUTHORITY)
        val sms = Robolectric.setupContentProvider(SmsProvider::class.java, Telephony.Sms.CONTENT_URI.authority)
        // Threads shares the SMS instance, so both authorities see one store and shutdown runs
        // once.
        ShadowContentResolver.registerProviderInternal(Telephony.Threads.CONTENT_URI.authority, sms)
        installed += sms
    }
}
