package dao

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.Data
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.contacts.model.ContactEntry
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * DAO of the contacts table, the app's copy of the device's phone numbers: one row per number,
 * a later row for the same number replacing the earlier one.
 */
class ContactDao(private val db: RoomDatabase) {
    /** Each contact's e-mails as the last refresh read them from the phone (ContactEntry.email). */
    @Volatile private var emails: Map<Long, String> = emptyMap()

    private val insertionAdapter = object : EntityInsertionAdapter<ContactEntry>(db) {
        // For a number already in the table, the later row replaces the earlier one. Two contacts
        // sharing a number keep only the last one inserted.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `contacts` (`phoneNumber`,`contactId`,`displayName`,`photoUri`,`companyName`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ContactEntry) {
            statement.bindString(1, entity.phoneNumber)
            statement.bindLong(2, entity.contactId)
            statement.bindString(3, entity.displayName)
            entity.photoUri?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            // A contact without a photo or company stores NULL.
            entity.companyName?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
        }
    }

    private val deleteAll = object : SharedSQLiteStatement(db) {
        override fun createQuery(): String = "DELETE FROM contacts"
    }

    suspend fun insertAll(entries: List<ContactEntry>) {
        CoroutinesRoom.execute(db, true, Callable {
            // Unlike refresh, this adds to the table without clearing it.
            db.runInTransaction(Runnable { insertionAdapter.insert(entries) })
        })
    }

    /** All rows, ordered by name. */
    suspend fun getAll(): List<ContactEntry> = db.queryRows(SELECT_ALL, ::readRows)

    /**
     * This is the same read as getAll.
     */
    suspend fun getAllOnce(): List<ContactEntry> = getAll()

    /**
     * This is the same read as getAll.
     */
    suspend fun getAllContacts(): List<ContactEntry> = getAll()

    /** All rows, ordered by name, again each time the table changes. */
    fun observeContacts(): Flow<List<ContactEntry>> = db.observeRows(arrayOf("contacts"), SELECT_ALL, ::readRows)

    /**
     * Replaces the table with the device's phone numbers, read through [resolver]: each number
     * with its contact's id, name (the number itself when the contact has none), photo and first
     * company, and keeps each contact's e-mails in memory for the rows read after. Numbers are
     * kept as the device stores them, trimmed; blank ones are left out.
     */
    suspend fun refresh(resolver: ContentResolver) {
        // Companies keep the first non-empty value per contact. E-mails keep every address, joined
        // by newlines.
        val companies = HashMap<Long, String>()
        val emails = HashMap<Long, String>()
        // One query reads both kinds. The company and the e-mail address share the data1 column,
        // so column 1 holds either. No cursor means no companies or e-mails.
        resolver.query(
            Data.CONTENT_URI,
            arrayOf(Data.CONTACT_ID, Organization.COMPANY, Data.MIMETYPE),
            "${Data.MIMETYPE} IN (?, ?)",
            arrayOf(Organization.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE),
            null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val value = cursor.getString(1)?.trim()
                // Null or blank values are skipped, so an entry never holds an empty string.
                if (value.isNullOrEmpty()) continue
                // A contact with e-mails A then B gets "A\nB".
                if (cursor.getString(2) == Email.CONTENT_ITEM_TYPE) emails.merge(cursor.getLong(0), value) { a, b -> "$a\n$b" }
                else companies.putIfAbsent(cursor.getLong(0), value)
            }
        }
        // The e-mails are replaced before the table is. Rows read until the write below commits
        // pair the new e-mails with the old rows.
        this.emails = emails
        val rows = ArrayList<ContactEntry>()
        // With no cursor, rows stays empty, and the table below is cleared.
        resolver.query(
            Phone.CONTENT_URI,
            arrayOf(Phone.CONTACT_ID, Phone.NUMBER, Phone.DISPLAY_NAME_PRIMARY, Phone.PHOTO_URI),
            null,
            null,
            null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // A null number becomes empty and is skipped with the blank ones.
                val number = cursor.getString(1)?.trim().orEmpty()
                if (number.isEmpty()) continue
                val contactId = cursor.getLong(0)
                // A null or blank name falls back to the number.
                val name = cursor.getString(2)?.trim()?.takeIf { it.isNotEmpty() } ?: number
                // The company is null when the contact had none.
                rows += ContactEntry(contactId, number, name, cursor.getString(3), companies[contactId])
            }
        }
        CoroutinesRoom.execute(db, true, Callable {
            db.runInTransaction(Runnable {
                // Clearing and inserting share one transaction, so observers see only the old or
                // the new table. If the insert throws, the old rows stay.
                val statement = deleteAll.acquire()
                try {
                    statement.executeUpdateDelete()
                } finally {
                    deleteAll.release(statement)
                }
                // Numbers read twice collapse to the last row read, through INSERT OR REPLACE.
                insertionAdapter.insert(rows)
            })
        })
    }

    private fun readRows(cursor: Cursor): List<ContactEntry> {
        val phoneNumber = getColumnIndexOrThrow(cursor, "phoneNumber")
        val contactId = getColumnIndexOrThrow(cursor, "contactId")
        val displayName = getColumnIndexOrThrow(cursor, "displayName")
        val photoUri = getColumnIndexOrThrow(cursor, "photoUri")
        val companyName = getColumnIndexOrThrow(cursor, "companyName")
        val rows = ArrayList<ContactEntry>(cursor.count)
        while (cursor.moveToNext()) {
            // E-mails come from memory, not the table, and stay absent until refresh has run in
            // this instance.
            rows += ContactEntry(
                cursor.getLong(contactId),
                cursor.getString(phoneNumber),
                cursor.getString(displayName),
                if (cursor.isNull(photoUri)) null else cursor.getString(photoUri),
                if (cursor.isNull(companyName)) null else cursor.getString(companyName),
                emails[cursor.getLong(contactId)],
            )
        }
        return rows
    }

    private companion object {
        /**
         * NOCASE sorts "alice" before "Bob". Rows with equal names have no set order.
         */
        const val SELECT_ALL = "SELECT * FROM contacts ORDER BY displayName COLLATE NOCASE"
    }
}
