package app.blocking

import android.content.ContentResolver
import android.content.Context
import android.provider.CallLog
import app.contacts.text.DialerUi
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

    /**
     * Failures from refresh are captured in the Result instead of thrown to the caller.
     */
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

    suspend fun fetchCallLogs(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val list = mutableListOf<BlockedNumberRecord>()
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

                    list += BlockedNumberRecord(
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
