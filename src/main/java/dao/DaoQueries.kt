package dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** The rows of [sql] (no arguments), read once off the main thread as Room's generated DAOs do. */
internal suspend fun <T> RoomDatabase.queryRows(sql: String, read: (Cursor) -> List<T>): List<T> {
    // Acquired per call and released in the finally below, even when read throws or the query is
    // cancelled.
    val statement = RoomSQLiteQuery.acquire(sql, 0)
    // Cancelling the calling coroutine cancels the running SQLite query through this signal.
    val signal = createCancellationSignal()
    return CoroutinesRoom.execute(this, false, signal, Callable {
        try {
            query(this, statement, false, signal).use(read)
        } finally {
            statement.release()
        }
    })
}

/** The rows of [sql] (no arguments), again each time one of [tables] changes. */
internal fun <T> RoomDatabase.observeRows(tables: Array<String>, sql: String, read: (Cursor) -> List<T>): Flow<List<T>> {
    val statement = RoomSQLiteQuery.acquire(sql, 0)
    val db = this
    // One statement serves every re-query of the flow, so it is released only when the callable is
    // finalized, not after each run.
    return CoroutinesRoom.createFlow(db, false, tables, object : Callable<List<T>> {
        override fun call(): List<T> = query(db, statement, false, null).use(read)

        protected fun finalize() {
            statement.release()
        }
    })
}
