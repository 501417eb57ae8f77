package database

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lannedor.app.data.local.LannedorDatabase
import java.util.HashMap
import java.util.HashSet

/**
 * The open-helper callback Room generates for LannedorDatabase: schema version 1 with identity
 * hash 8d8270f5d341e7b2a76d5a77c85b75ed. It creates the four tables on a new file, checks an
 * existing file's tables and identity, and hands the opened file to the database, which it gets
 * lazily from [database].
 */
class OpenHelperCallback(
    config: DatabaseConfiguration,
    database: () -> LannedorDatabase,
) : RoomOpenHelper(config, Schema(database), IDENTITY_HASH) {

    /**
     * Version 1 goes with IDENTITY_HASH and the SQL in createTables; changing a table means
     * changing all of them together.
     */
    private class Schema(private val database: () -> LannedorDatabase) : Delegate(1) {
        override fun createAllTables(db: SupportSQLiteDatabase) = createTables(db)

        /**
         * Room calls this for a destructive migration. The list must name the same four tables as
         * createTables, and callbacks learn of the drop only after every table is gone.
         */
        override fun dropAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `contacts`")
            db.execSQL("DROP TABLE IF EXISTS `call_history`")
            db.execSQL("DROP TABLE IF EXISTS `block_list`")
            db.execSQL("DROP TABLE IF EXISTS `caller_labels`")
            // With no callbacks registered, the list is null and nothing is called.
            database().callbacks?.forEach { it.onDestructiveMigration(db) }
        }

        override fun onCreate(db: SupportSQLiteDatabase) {
            database().callbacks?.forEach { it.onCreate(db) }
        }

        /**
         * The database takes the opened file before any callback's onOpen runs, so callbacks can
         * already query through it.
         */
        override fun onOpen(db: SupportSQLiteDatabase) {
            val database = database()
            database.onOpened(db)
            database.callbacks?.forEach { it.onOpen(db) }
        }

        /**
         * Removes Room's FTS content-sync triggers before migrating. None of these tables is FTS.
         */
        override fun onPreMigrate(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)

        /**
         * No step is needed after a migration.
         */
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
        }

        override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult = validateSchema(db)
    }

    companion object {
        /**
         * Must equal the literal hash written in createTables. A file whose master row holds
         * another hash does not open as this schema.
         */
        private const val IDENTITY_HASH = "8d8270f5d341e7b2a76d5a77c85b75ed"

        /**
         * Tables are created only when absent. The master row with id 42 is replaced on every
         * call, and Room compares its identity hash with the one it expects. These definitions
         * must match what validateSchema checks.
         */
        @JvmStatic
        fun createTables(db: SupportSQLiteDatabase?) {
            // A null db fails here with NullPointerException. Each column's type, NOT NULL and key
            // must match its TableInfo.Column in validateSchema, or the next open fails
            // validation.
            db!!.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`phoneNumber` TEXT NOT NULL, `contactId` INTEGER NOT NULL, `displayName` TEXT NOT NULL, `photoUri` TEXT, `companyName` TEXT, PRIMARY KEY(`phoneNumber`))")
            // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `call_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phoneNumber` TEXT NOT NULL, `displayName` TEXT, `callType` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `durationSeconds` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `block_list` (`phoneNumber` TEXT NOT NULL, `label` TEXT, `tags` TEXT NOT NULL, `reportedBy` TEXT, `syncedAt` INTEGER NOT NULL, PRIMARY KEY(`phoneNumber`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `caller_labels` (`phoneNumber` TEXT NOT NULL, `label` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`phoneNumber`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Id 42 is the single row's fixed key, so OR REPLACE never adds a second row.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d8270f5d341e7b2a76d5a77c85b75ed')")
        }

        /**
         * Tables are checked in order, and the first mismatch is returned with the expected and
         * found TableInfo. In each Column, true means NOT NULL and 1 is the primary key position,
         * with 0 for non-key columns.
         */
        @JvmStatic
        fun validateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            // In each Column, null means no default value and the last 1 marks the column as
            // coming from an entity. Columns are compared by name, so insertion order does not
            // matter.
            val contactsColumns = HashMap<String, TableInfo.Column>(5)
            contactsColumns["phoneNumber"] = TableInfo.Column("phoneNumber", "TEXT", true, 1, null, 1)
            contactsColumns["contactId"] = TableInfo.Column("contactId", "INTEGER", true, 0, null, 1)
            contactsColumns["displayName"] = TableInfo.Column("displayName", "TEXT", true, 0, null, 1)
            contactsColumns["photoUri"] = TableInfo.Column("photoUri", "TEXT", false, 0, null, 1)
            contactsColumns["companyName"] = TableInfo.Column("companyName", "TEXT", false, 0, null, 1)
            // Empty sets mean a table found with a foreign key or an index fails the check.
            val contactsForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val contactsIndices = HashSet<TableInfo.Index>(0)
            val contactsInfo = TableInfo("contacts", contactsColumns, contactsForeignKeys, contactsIndices)
            // Read from the file itself. A missing table has no columns, so it fails the
            // comparison.
            val contactsFound = TableInfo.read(db, "contacts")
            // Returns on the first mismatch, so later tables go unchecked. The message names the
            // entity class and shows both layouts.
            if (contactsInfo != contactsFound) return RoomOpenHelper.ValidationResult(
                false,
                "contacts(com.lannedor.app.data.local.entity.ContactEntity).\n Expected:\n"
                        + contactsInfo + "\n Found:\n" + contactsFound
            )
            val historyColumns = HashMap<String, TableInfo.Column>(6)
            // id is the only key. AUTOINCREMENT is not among the properties compared.
            historyColumns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
            historyColumns["phoneNumber"] = TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1)
            historyColumns["displayName"] = TableInfo.Column("displayName", "TEXT", false, 0, null, 1)
            historyColumns["callType"] = TableInfo.Column("callType", "INTEGER", true, 0, null, 1)
            historyColumns["timestamp"] = TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1)
            historyColumns["durationSeconds"] = TableInfo.Column("durationSeconds", "INTEGER", true, 0, null, 1)
            val historyForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val historyIndices = HashSet<TableInfo.Index>(0)
            val historyInfo = TableInfo("call_history", historyColumns, historyForeignKeys, historyIndices)
            val historyFound = TableInfo.read(db, "call_history")
            if (historyInfo != historyFound) return RoomOpenHelper.ValidationResult(
                false,
                "call_history(com.lannedor.app.data.local.entity.CallHistoryEntity).\n Expected:\n"
                        + historyInfo + "\n Found:\n" + historyFound
            )
            val blockColumns = HashMap<String, TableInfo.Column>(5)
            blockColumns["phoneNumber"] = TableInfo.Column("phoneNumber", "TEXT", true, 1, null, 1)
            blockColumns["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
            // tags must be NOT NULL, while label and reportedBy allow null, matching the
            // block_list SQL.
            blockColumns["tags"] = TableInfo.Column("tags", "TEXT", true, 0, null, 1)
            blockColumns["reportedBy"] = TableInfo.Column("reportedBy", "TEXT", false, 0, null, 1)
            blockColumns["syncedAt"] = TableInfo.Column("syncedAt", "INTEGER", true, 0, null, 1)
            val blockForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val blockIndices = HashSet<TableInfo.Index>(0)
            val blockInfo = TableInfo("block_list", blockColumns, blockForeignKeys, blockIndices)
            val blockFound = TableInfo.read(db, "block_list")
            if (blockInfo != blockFound) return RoomOpenHelper.ValidationResult(
                false,
                "block_list(com.lannedor.app.data.local.entity.BlockListEntity).\n Expected:\n"
                        + blockInfo + "\n Found:\n" + blockFound
            )
            val labelColumns = HashMap<String, TableInfo.Column>(3)
            labelColumns["phoneNumber"] = TableInfo.Column("phoneNumber", "TEXT", true, 1, null, 1)
            // Unlike block_list's label, this label is NOT NULL.
            labelColumns["label"] = TableInfo.Column("label", "TEXT", true, 0, null, 1)
            labelColumns["updatedAt"] = TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1)
            val labelForeignKeys = HashSet<TableInfo.ForeignKey>(0)
            val labelIndices = HashSet<TableInfo.Index>(0)
            val labelInfo = TableInfo("caller_labels", labelColumns, labelForeignKeys, labelIndices)
            val labelFound = TableInfo.read(
                db,
                "caller_labels"
            )
            return if (labelInfo != labelFound) {
                RoomOpenHelper.ValidationResult(
                    false,
                    "caller_labels(com.lannedor.app.data.local.entity.CallerLabelEntity).\n Expected:\n$labelInfo\n Found:\n$labelFound"
                )
            } else {
                // Reached only when all four tables match.
                RoomOpenHelper.ValidationResult(true, null)
            }
        }
    }
}
