package incall

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.Y_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/** What the in-call screen shows of the other party: the number and, when found, its contact name. */
data class InCallUiState(val number: String? = null, val callerName: String? = null)

/** The in-call screen's view model: looks the call's number up among the device contacts. */
class InCallViewModel : Y_2() {
    private val mutableUiState = MutableStateFlow(InCallUiState())
    val uiState: StateFlow<InCallUiState> = mutableUiState.asStateFlow()

    /** Set by the activity before the screen is shown; without it no name is looked up. */
    var contentResolver: ContentResolver? = null

    /** Shows [number] at once, then its contact name once the lookup returns. */
    suspend fun loadNumber(number: String?) {
        // A blank or null number clears the whole state, so a name from the previous call never
        // stays on screen.
        if (number.isNullOrBlank()) {
            mutableUiState.value = InCallUiState()
            return
        }
        // The number shows at once with no name, so a slow lookup, a missing resolver or a denied
        // permission still leaves the number visible.
        mutableUiState.value = InCallUiState(number, null)
        val resolver = contentResolver ?: return
        // The contacts query runs on the IO dispatcher, off the main thread.
        val name = withContext(Dispatchers.IO) { lookupName(resolver, number) }
        mutableUiState.value = InCallUiState(number, name)
    }

    private fun lookupName(resolver: ContentResolver, number: String): String? {
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        // Without the contacts permission the number alone is shown.
        val cursor = try {
            resolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)
        } catch (e: SecurityException) {
            null
        } ?: return null
        // Takes the first matching contact's name; no match gives null. use closes the cursor
        // either way.
        return cursor.use { if (it.moveToFirst()) it.getString(0) else null }
    }
}
