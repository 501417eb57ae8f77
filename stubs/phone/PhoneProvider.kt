// Stands in for the phone's own content providers (contacts, call log, SMS): the SQLite work they
// share. Each keeps its rows in an in-memory database that lives as long as the provider.
package phone

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.telephony.PhoneNumberUtils

abstract class PhoneProvider(private val schema: List<String>) : ContentProvider() {
    /** Where a URI reads from, the table its writes go to, and the rows it names. */
    protected class Target(
        val from: String,
        val table: String,
        val where: String? = null,
        val args: List<String> = emptyList(),
        val sort: String? = null,
    )

    protected lateinit var db: SQLiteDatabase
    private var inBatch = false

    /** URIs told of every change, so that observers and cursors on them hear of it. */
    protected abstract val changeUris: List<Uri>

    protected abstract fun target(uri: Uri): Target

    /** Inserts one row for the URI and returns the new row's URI. */
    protected abstract fun insertRow(uri: Uri, values: ContentValues): Uri

    override fun onCreate(): Boolean {
        db = object : SQLiteOpenHelper(context, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) = schema.forEach(db::execSQL)
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }.writableDatabase
        return true
    }

    override fun shutdown() = db.close()

    /**
     * Gives null for every URI in this stub; the platform's contacts, call log and SMS providers
     * return each URI's MIME type.
     */
    override fun getType(uri: Uri): String? = null

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val t = target(uri)
        return db.query(
            t.from, projection, and(t.where, selection), args(t, selectionArgs), null, null,
            sortOrder ?: t.sort, uri.getQueryParameter("limit"),
        ).apply { setNotificationUri(context!!.contentResolver, changeUris.first()) }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri = changed(insertRow(uri, ContentValues(values ?: ContentValues())))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val t = target(uri)
        return changed(db.update(t.table, values, rows(t, selection), args(t, selectionArgs)))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val t = target(uri)
        return changed(db.delete(t.table, rows(t, selection), args(t, selectionArgs)))
    }

    /** Runs the whole batch in one transaction and tells observers once, at the end. */
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {
        inBatch = true
        db.beginTransaction()
        try {
            return super.applyBatch(operations).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
            inBatch = false
            notifyChanged()
        }
    }

    protected fun <T> changed(result: T): T {
        if (!inBatch && result != 0) notifyChanged()
        return result
    }

    private fun notifyChanged() = changeUris.forEach { context!!.contentResolver.notifyChange(it, null) }

    /** The table rows a write through the target touches: those its read view shows. */
    private fun rows(t: Target, selection: String?) =
        "_id IN (SELECT _id FROM ${t.from}" + (and(t.where, selection)?.let { " WHERE $it" } ?: "") + ")"

    private fun args(t: Target, selectionArgs: Array<String>?) =
        (t.args + selectionArgs.orEmpty()).toTypedArray().takeIf { it.isNotEmpty() }

    protected fun and(vararg parts: String?): String? =
        parts.filterNot { it.isNullOrBlank() }.takeIf { it.isNotEmpty() }?.joinToString(" AND ") { "($it)" }

    /** A selection of the rows whose number the phone counts as the same number as the given one. */
    protected fun sameNumber(from: String, column: String, number: String, key: String = "_id"): Pair<String, List<String>> {
        val ids = db.rawQuery("SELECT $key, $column FROM $from", null).use { c ->
            generateSequence { if (c.moveToNext()) c else null }
                .filter { PhoneNumberUtils.compare(it.getString(1).orEmpty(), number) }
                .map { it.getLong(0).toString() }.toList()
        }
        return "$key IN (" + ids.joinToString(",") { "?" } + ")" to ids
    }
}
