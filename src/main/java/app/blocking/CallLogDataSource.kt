package app.blocking

import android.content.ContentResolver
import android.content.Context
import android.provider.CallLog
import app.contacts.text.DialerUi
import app.contacts.text.numbersEquivalent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import dao.ContactDao
import dao.ContactsDatabase
import dao.CallHistoryDao as ProfileDao

class CallLogDataSource(
    val context: Context,
    val contentResolver: ContentResolver,
    val callLogDao: ProfileDao,
    val contactDao: ContactDao,
    val identityDao: ContactsDatabase,
) {
    /** The call_history DAO under the names the view models and DI use. */
    val callHistoryDao: ProfileDao get() = callLogDao
    val callDao: ProfileDao get() = callLogDao

    /** The caller_labels DAO under the name the view models and DI use. */
    val callerLabelDao: ContactsDatabase get() = identityDao

    /** Keeps [name] as the caller's name for [phoneNumber] in caller_labels (ContactInsertAction). */
    suspend fun saveCallerName(phoneNumber: String, name: String) = ContactInsertAction(this, phoneNumber, name).run()

    suspend fun saveContactName(phoneNumber: String, name: String) = saveCallerName(phoneNumber, name)

    /** The device contact's name of the number, else the name the user gave it, else null. */
    suspend fun getFallbackContactName(phoneNumber: String): String? = ContactNameLookup(phoneNumber, this).run()

    suspend fun getCallerIdentity(phoneNumber: String): CallerIdentity = ContactIdentityLookup(phoneNumber, this).run()

    /** Reads the phone's contacts and call log again into their tables. */
    suspend fun refresh() {
        fetchContacts()
        fetchCallLogs()
    }

    /**
     * Deletes every call of the given numbers from the phone's call log, in whatever form the log
     * stores them, then reads the call log again so that call_history follows; failures throw.
     */
    suspend fun clearCallLog(phoneNumbers: List<String>) {
        withContext(Dispatchers.IO) {
            val ids = ArrayList<String>()
            contentResolver.query(
                CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls._ID, CallLog.Calls.NUMBER), null, null, null,
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val number = cursor.getString(1)
                    if (phoneNumbers.any { numbersEquivalent(it, number) }) ids += cursor.getLong(0).toString()
                }
            }
            ids.chunked(500).forEach { chunk ->
                contentResolver.delete(
                    CallLog.Calls.CONTENT_URI,
                    "${CallLog.Calls._ID} IN (${chunk.joinToString(",") { "?" }})",
                    chunk.toTypedArray(),
                )
            }
        }
        fetchCallLogs().getOrThrow()
    }

    /**
     * Failures from refresh are captured in the Result instead of thrown to the caller.
     */
    @JvmName("fetchContacts")
    suspend fun fetchContacts(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { contactDao.refresh(contentResolver) }
    }

    /**
     * An empty list emits one empty list immediately instead of observing the DAO; otherwise emits
     * items absent from logs on each change.
     */
    fun toFlow(list: List<Any?>) = if (list.isEmpty())
        flowOf(emptyList<Any?>())
    else
        callLogDao.observeAll().map { logs ->
            list.filter { it !in logs }
        }

    @JvmName("fetchCallLogs")
    suspend fun fetchCallLogs(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val list = mutableListOf<CallHistoryRecord>()
            val projection = arrayOf(
                CallLog.Calls.NUMBER,
                CallLog.Calls.CACHED_NAME,
                CallLog.Calls.TYPE,
                CallLog.Calls.DATE,
                CallLog.Calls.DURATION
            )

            // Newest 200 calls only, ordered by date descending; a null cursor leaves the list
            // empty and still calls insertAll.
            contentResolver.query(
                CallLog.Calls.CONTENT_URI, projection, null, null,
                "${CallLog.Calls.DATE} DESC LIMIT 200"
            )?.use { cursor ->
                val numberIdx = cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER)
                val nameIdx = cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)
                val typeIdx = cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE)
                val dateIdx = cursor.getColumnIndexOrThrow(CallLog.Calls.DATE)
                val durationIdx = cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION)

                while (cursor.moveToNext()) {
                    val cleanNumber = DialerUi.stripToDialable(cursor.getString(numberIdx))
                    // Entries whose number strips to blank are skipped so no record has an empty
                    // number.
                    if (cleanNumber.isBlank()) continue

                    list += CallHistoryRecord(
                        number = cleanNumber,
                        name = cursor.getString(nameIdx),
                        type = cursor.getInt(typeIdx),
                        timestamp = cursor.getLong(dateIdx),
                        duration = cursor.getLong(durationIdx)
                    )
                }
            }
            // Runs inside runCatching, so a query or insert error becomes a failed Result instead
            // of an exception.
            callLogDao.insertAll(list)
        }
    }
}
