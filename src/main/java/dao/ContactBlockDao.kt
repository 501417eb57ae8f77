package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import app.blocking.BlockEntry
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the block_list table: the numbers the user blocked or reported and the community's
 * reported numbers, one row per number.
 */
class ContactBlockDao(private val db: RoomDatabase) {
    private val upsertAdapter = object : EntityInsertionAdapter<BlockEntry>(db) {
        // A row for an existing number is replaced whole, so no field of the old row is kept.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `block_list` (`phoneNumber`,`label`,`tags`,`reportedBy`,`syncedAt`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: BlockEntry) {
            // The number is stored as given, so two spellings of one number are two rows.
            statement.bindString(1, entity.address)
            entity.label?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            statement.bindString(3, entity.tags)
            entity.source?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            // updatedAt is stored in the syncedAt column, and source in reportedBy.
            statement.bindLong(5, entity.updatedAt)
        }
    }

    private val deleteByNumber = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "DELETE FROM block_list WHERE phoneNumber = ?"
    }

    suspend fun getAll(): List<BlockEntry> = db.queryRows(SELECT_ALL, ::readRows)

    /** All rows, again each time the table changes. */
    fun observeAll(): Flow<List<BlockEntry>> = db.observeRows(arrayOf("block_list"), SELECT_ALL, ::readRows)

    /** Stores [entry], replacing the row of the same number if there is one. */
    suspend fun upsert(entry: BlockEntry) {
        CoroutinesRoom.execute(db, true, Callable {
            // A single write; the transaction makes it commit before observers are notified.
            db.runInTransaction(Runnable { upsertAdapter.insert(entry) })
        })
    }

    /** Removes the row of exactly this number, if any. */
    suspend fun deleteBlockedNumber(phoneNumber: String) {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = deleteByNumber.acquire()
            // The number is bound before the transaction, and the statement is released even if
            // the delete throws.
            statement.bindString(1, phoneNumber)
            try {
                // A number with no row deletes nothing and does not throw.
                db.runInTransaction(Runnable { statement.executeUpdateDelete() })
            } finally {
                deleteByNumber.release(statement)
            }
        })
    }

    private fun readRows(cursor: Cursor): List<BlockEntry> {
        val phoneNumber = getColumnIndexOrThrow(cursor, "phoneNumber")
        val label = getColumnIndexOrThrow(cursor, "label")
        val tags = getColumnIndexOrThrow(cursor, "tags")
        val reportedBy = getColumnIndexOrThrow(cursor, "reportedBy")
        val syncedAt = getColumnIndexOrThrow(cursor, "syncedAt")
        val rows = ArrayList<BlockEntry>(cursor.count)
        while (cursor.moveToNext()) {
            rows += BlockEntry(
                address = cursor.getString(phoneNumber),
                label = if (cursor.isNull(label)) null else cursor.getString(label),
                tags = cursor.getString(tags),
                updatedAt = cursor.getLong(syncedAt),
                source = if (cursor.isNull(reportedBy)) null else cursor.getString(reportedBy),
            )
        }
        return rows
    }

    private companion object {
        /**
         * There is no ORDER BY, so rows come in whatever order SQLite returns them.
         */
        const val SELECT_ALL = "SELECT * FROM block_list"
    }
}
