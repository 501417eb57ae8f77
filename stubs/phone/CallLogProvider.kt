// Stands in for the phone's call log provider (CallLog.Calls, authority call_log) over SQLite:
// content://call_log/calls, calls/<id> and calls/filter/<number>; "limit" works as a query
// parameter and inside the sort order ("date DESC LIMIT 200").
package phone

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.CallLog.Calls

class CallLogProvider : PhoneProvider(SCHEMA) {
    override val changeUris = listOf(Calls.CONTENT_URI)

    override fun target(uri: Uri): Target {
        val path = uri.pathSegments
        require(path.firstOrNull() == "calls" && path.size <= 3) { "Unknown URI $uri" }
        return when {
            path.size == 3 && path[1] == "filter" -> sameNumber("calls", Calls.NUMBER, path[2])
                .let { (where, ids) -> Target("calls", "calls", where, ids, Calls.DEFAULT_SORT_ORDER) }
            path.size == 2 -> Target("calls", "calls", "_id = ?", listOf(path[1]))
            else -> Target("calls", "calls", sort = Calls.DEFAULT_SORT_ORDER)
        }
    }

    override fun insertRow(uri: Uri, values: ContentValues): Uri {
        if (!values.containsKey(Calls.DATE)) values.put(Calls.DATE, System.currentTimeMillis())
        return ContentUris.withAppendedId(Calls.CONTENT_URI, db.insertOrThrow("calls", null, values))
    }

    private companion object {
        val SCHEMA = listOf(
            "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, presentation INTEGER NOT NULL DEFAULT 1," +
                " date INTEGER, duration INTEGER NOT NULL DEFAULT 0, type INTEGER, new INTEGER NOT NULL DEFAULT 1," +
                " is_read INTEGER NOT NULL DEFAULT 0, features INTEGER NOT NULL DEFAULT 0, name TEXT, numbertype INTEGER," +
                " numberlabel TEXT, normalized_number TEXT, formatted_number TEXT, photo_id INTEGER NOT NULL DEFAULT 0, photo_uri TEXT," +
                " lookup_uri TEXT, countryiso TEXT, geocoded_location TEXT, subscription_id TEXT, subscription_component_name TEXT)",
        )
    }
}
