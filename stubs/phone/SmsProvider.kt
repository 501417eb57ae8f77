// Stands in for the phone's SMS provider (Telephony.Sms, authority sms) and the thread side of
// its mms-sms provider, over SQLite. content://sms, sms/<id>, sms/<box>[/<id>] (inbox, sent,
// draft, outbox, failed, queued), sms/conversations[/<thread>] (thread_id, msg_count, snippet);
// content://mms-sms/conversations (newest message of each thread), mms-sms/conversations/<thread>
// (its messages) and mms-sms/threadID?recipient=<address> (Telephony.Threads.getOrCreateThreadId).
package phone

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.Telephony.Sms
import android.provider.Telephony.Threads
import android.telephony.PhoneNumberUtils

class SmsProvider : PhoneProvider(SCHEMA) {
    override val changeUris = listOf(Sms.CONTENT_URI, Threads.CONTENT_URI)

    override fun target(uri: Uri): Target {
        val path = uri.pathSegments
        val box = BOXES.indexOf(path.firstOrNull())
        return when {
            uri.authority == "mms-sms" && path == listOf("threadID") ->
                Target("threads", "threads", "_id = ?", listOf(threadId(uri.getQueryParameters("recipient")).toString()))
            path.firstOrNull() == "conversations" && path.size == 2 -> Target("sms", "sms", "thread_id = ?", listOf(path[1]), Sms.DEFAULT_SORT_ORDER)
            uri.authority == "mms-sms" && path == listOf("conversations") -> Target("conversations", "", sort = Sms.DEFAULT_SORT_ORDER)
            uri.authority != Sms.CONTENT_URI.authority -> throw IllegalArgumentException("Unknown URI $uri")
            path == listOf("conversations") -> Target("sms_conversations", "", sort = "thread_id DESC")
            path.isEmpty() -> Target("sms", "sms", sort = Sms.DEFAULT_SORT_ORDER)
            path.size == 1 && box < 0 -> Target("sms", "sms", "_id = ?", listOf(path[0]))
            box > 0 && path.size <= 2 -> Target("sms", "sms", and("type = ?", path.getOrNull(1)?.let { "_id = ?" }),
                listOfNotNull(box.toString(), path.getOrNull(1)), Sms.DEFAULT_SORT_ORDER)
            else -> throw IllegalArgumentException("Unknown URI $uri")
        }
    }

    /**
     * Any app's insert is stored here; on the platform only the default SMS app can write
     * messages.
     */
    override fun insertRow(uri: Uri, values: ContentValues): Uri {
        val box = BOXES.indexOf(uri.pathSegments.firstOrNull())
        require(uri.authority == Sms.CONTENT_URI.authority && uri.pathSegments.size <= 1 && box != 0) { "Cannot insert into $uri" }
        if (box > 0) values.put(Sms.TYPE, box) else if (!values.containsKey(Sms.TYPE)) values.put(Sms.TYPE, Sms.MESSAGE_TYPE_INBOX)
        if (!values.containsKey(Sms.DATE)) values.put(Sms.DATE, System.currentTimeMillis())
        if (values.getAsLong(Sms.THREAD_ID) == null) values.put(Sms.THREAD_ID, threadId(listOfNotNull(values.getAsString(Sms.ADDRESS))))
        return ContentUris.withAppendedId(Sms.CONTENT_URI, db.insertOrThrow("sms", null, values))
    }

    /** The thread of the recipients, made when there is none yet. */
    private fun threadId(recipients: List<String>): Long {
        val known = db.rawQuery("SELECT _id, recipients FROM threads", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1).split(' ') else null }
                .firstOrNull { (_, those) -> those.size == recipients.size && those.zip(recipients).all { (a, b) -> PhoneNumberUtils.compare(a, b) } }
        }
        return known?.first ?: db.insertOrThrow("threads", null, ContentValues().apply { put("recipients", recipients.joinToString(" ")) })
    }

    private companion object {
        // Telephony.Sms.MESSAGE_TYPE_* are the box numbers: inbox 1 … queued 6.
        val BOXES = listOf("", "inbox", "sent", "draft", "outbox", "failed", "queued")

        val NEWEST = "SELECT _id FROM sms n WHERE n.thread_id = s.thread_id ORDER BY n.date DESC, n._id DESC LIMIT 1"

        /**
         * Emptied threads stay here; the platform deletes them.
         */
        val SCHEMA = listOf(
            "CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, recipients TEXT NOT NULL)",
            "CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, person INTEGER, date INTEGER," +
                " date_sent INTEGER NOT NULL DEFAULT 0, protocol INTEGER, read INTEGER NOT NULL DEFAULT 0, status INTEGER NOT NULL DEFAULT -1," +
                " type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT, service_center TEXT, locked INTEGER NOT NULL DEFAULT 0," +
                " sub_id INTEGER NOT NULL DEFAULT -1, error_code INTEGER NOT NULL DEFAULT 0, creator TEXT, seen INTEGER NOT NULL DEFAULT 0)",
            "CREATE VIEW sms_conversations AS SELECT thread_id, COUNT(*) AS msg_count," +
                " (SELECT body FROM sms WHERE _id = ($NEWEST)) AS snippet FROM sms s GROUP BY thread_id",
            "CREATE VIEW conversations AS SELECT *, 'sms' AS transport_type, date AS normalized_date FROM sms s WHERE _id = ($NEWEST)",
        )
    }
}
