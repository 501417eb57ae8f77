package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import androidx.sqlite.db.SupportSQLiteStatement
import app.blocking.CallerLabel
import app.dao.CallerLabelQueryCallable
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the caller_labels table, the names the user gave numbers that are not device contacts
 * (callers also know it as identityDao and callerLabelDao), one row per number.
 */
class ContactsDatabase(val db: RoomDatabase) {
    /**
     * The insert's column order sets the bind indices: 1 is number, 2 name, 3 updatedAt. OR
     * REPLACE on the phoneNumber key makes a second label for a number overwrite the first row.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<CallerLabel>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `caller_labels` (`phoneNumber`,`label`,`updatedAt`) VALUES (?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CallerLabel) {
            statement.bindString(1, entity.number)
            statement.bindString(2, entity.name)
            statement.bindLong(3, entity.updatedAt)
        }
    }

    /** Stores [label], replacing the name given to the same number before. */
    suspend fun insert(label: CallerLabel) {
        // Runs off the main thread, with the insert inside a transaction.
        CoroutinesRoom.execute(db, true, Callable {
            db.runInTransaction(Runnable { insertionAdapter.insert(label) })
        })
    }

    /**
     * A new statement is acquired on every call, so two reads never share one.
     */
    suspend fun getAll(): List<CallerLabel> =
        CoroutinesRoom.execute(db, false, CallerLabelQueryCallable(this, RoomSQLiteQuery.acquire(SELECT_ALL, 0), 0))

    /**
     * Same query and result as getAll.
     */
    suspend fun getAllOnce(): List<CallerLabel> = getAll()

    /** All rows, again each time the table changes. */
    fun observeCallerLabels(): Flow<List<CallerLabel>> =
        CoroutinesRoom.createFlow(
            db,
            false,
            arrayOf("caller_labels"),
            CallerLabelQueryCallable(this, RoomSQLiteQuery.acquire(SELECT_ALL, 0), 0),
        )

    private companion object {
        const val SELECT_ALL = "SELECT * FROM caller_labels"
    }
}
