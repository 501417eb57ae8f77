package app.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.blocking.CallerLabel
import dao.ContactsDatabase
import java.util.concurrent.Callable

/**
 * Runs a caller_labels [query] on the DAO's database and reads each row as a CallerLabel; Room
 * calls it again each time an observed table changes. kind is R8's selector among the DAO
 * callables merged into this class; 0, reading caller labels, is the only one used. The query
 * goes back to Room's pool once this callable is no longer referenced.
 */
class CallerLabelQueryCallable(
    private val dao: ContactsDatabase,
    private val query: RoomSQLiteQuery,
    kind: Int,
) : Callable<List<CallerLabel>> {
    override fun call(): List<CallerLabel> {
        query(dao.db, query, false, null).use { cursor ->
            val phoneNumber = getColumnIndexOrThrow(cursor, "phoneNumber")
            val label = getColumnIndexOrThrow(cursor, "label")
            val updatedAt = getColumnIndexOrThrow(cursor, "updatedAt")
            val rows = ArrayList<CallerLabel>(cursor.count)
            while (cursor.moveToNext()) {
                rows += CallerLabel(cursor.getString(phoneNumber), cursor.getString(label), cursor.getLong(updatedAt))
            }
            return rows
        }
    }

    protected fun finalize() {
        query.release()
    }
}
