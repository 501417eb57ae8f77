package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import app.blocking.CallHistoryRecord
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the call_history table, the app's copy of the newest calls of the device call log
 * (callers also know it as ProfileDao, callLogDao and callDao). Rows are read newest first.
 */
class CallHistoryDao(private val db: RoomDatabase) {
    private val insertionAdapter = object : EntityInsertionAdapter<CallHistoryRecord>(db) {
        // An id of 0 is bound as NULL, so a new record gets its id from the table instead of
        // replacing a row 0. A record with an existing id replaces that row.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `call_history` (`id`,`phoneNumber`,`displayName`,`callType`,`timestamp`,`durationSeconds`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CallHistoryRecord) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.number)
            // A missing name is stored as NULL and read back as null.
            entity.name?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
            statement.bindLong(4, entity.type.toLong())
            statement.bindLong(5, entity.timestamp)
            statement.bindLong(6, entity.duration)
        }
    }

    private val deleteAll = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "DELETE FROM call_history"
    }

    /**
     * Replaces the stored history with [records] in one transaction, so that reading the call log
     * again does not store its calls twice; an empty list leaves the table empty.
     */
    suspend fun insertAll(records: List<CallHistoryRecord>) {
        // true runs the block as a transaction, off the caller's thread.
        CoroutinesRoom.execute(db, true, Callable {
            db.runInTransaction(Runnable {
                // Clearing and inserting share one transaction, so observers never see the emptied
                // table between them. If the insert throws, the old history stays.
                val statement = deleteAll.acquire()
                try {
                    statement.executeUpdateDelete()
                } finally {
                    // Released even when the delete throws, so the shared statement can be
                    // acquired again.
                    deleteAll.release(statement)
                }
                insertionAdapter.insert(records)
            })
        })
    }

    /**
     * A single read, in the same newest-first order as the flows.
     */
    suspend fun getCallsOnce(): List<CallHistoryRecord> = db.queryRows(SELECT_ALL, ::readRows)

    /** All rows, newest first, again each time the table changes. */
    fun observeAll(): Flow<List<CallHistoryRecord>> = db.observeRows(arrayOf("call_history"), SELECT_ALL, ::readRows)

    /**
     * This is the same flow as observeAll.
     */
    fun observeCallHistory(): Flow<List<CallHistoryRecord>> = observeAll()

    /**
     * This is the same flow as observeAll.
     */
    fun observeCalls(): Flow<List<CallHistoryRecord>> = observeAll()

    private fun readRows(cursor: Cursor): List<CallHistoryRecord> {
        // Each column index is looked up once by name; a missing column throws.
        val id = getColumnIndexOrThrow(cursor, "id")
        val phoneNumber = getColumnIndexOrThrow(cursor, "phoneNumber")
        val displayName = getColumnIndexOrThrow(cursor, "displayName")
        val callType = getColumnIndexOrThrow(cursor, "callType")
        val timestamp = getColumnIndexOrThrow(cursor, "timestamp")
        val durationSeconds = getColumnIndexOrThrow(cursor, "durationSeconds")
        // The list is sized to the row count up front.
        val rows = ArrayList<CallHistoryRecord>(cursor.count)
        while (cursor.moveToNext()) {
            rows += CallHistoryRecord(
                number = cursor.getString(phoneNumber),
                name = if (cursor.isNull(displayName)) null else cursor.getString(displayName),
                type = cursor.getInt(callType),
                timestamp = cursor.getLong(timestamp),
                duration = cursor.getLong(durationSeconds),
                id = cursor.getLong(id),
            )
        }
        return rows
    }

    private companion object {
        /**
         * id DESC orders calls with the same timestamp, so repeated reads list them alike.
         */
        const val SELECT_ALL = "SELECT * FROM call_history ORDER BY timestamp DESC, id DESC"
    }
}
