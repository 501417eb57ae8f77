// Room keeps DelegatingOpenHelper internal; unwrapOpenHelper walks it as RoomDatabase itself does.
@file:Suppress("INVISIBLE_REFERENCE")

package com.lannedor.app.data.local

import androidx.room.DelegatingOpenHelper
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.CallHistoryDao
import dao.ContactBlockDao
import dao.ContactDao
import dao.ContactsDatabase
import persistence.DatabaseConfig
import persistence.DefaultTypeConverterRegistry
import java.util.concurrent.Executor

/**
 * The app's Room database (version 1): tables contacts, call_history, block_list and
 * caller_labels. LannedorDatabase_Impl supplies the open helper and the DAOs; the members below
 * the DAO accessors serve the database build inlined in app.di.SwitchingProvider, handing on to
 * what RoomDatabase keeps hidden.
 */
abstract class LannedorDatabase : RoomDatabase() {
    abstract fun contactDao(): ContactDao

    /** The block_list DAO; contactBlockDao() is the same instance. */
    abstract fun callerLabelDao(): ContactBlockDao

    /** A call_history DAO, as is callHistoryDao(). */
    abstract fun profileDao(): CallHistoryDao

    abstract fun callHistoryDao(): CallHistoryDao

    fun contactBlockDao(): ContactBlockDao = callerLabelDao()

    /**
     * Made on the first call and shared afterward. The default lazy is synchronized, so threads
     * get one instance.
     */
    private val _contactsDatabase: Lazy<ContactsDatabase> = lazy { ContactsDatabase(this) }

    /** The caller_labels DAO. */
    fun contactsDatabase(): ContactsDatabase = _contactsDatabase.value

    /**
     * Hands the configuration to RoomDatabase.init, which makes the open helper through
     * createOpenHelper(DatabaseConfiguration) and sets the executors and callbacks Room keeps
     * private, and returns that open helper.
     */
    fun createOpenHelper(config: DatabaseConfig): SupportSQLiteOpenHelper {
        // openHelper is set by init, so it may only be read after this call.
        init(config)
        return openHelper
    }

    /** RoomDatabase's own open helper, set by init; it is the only value this accepts. */
    var internalOpenHelper: SupportSQLiteOpenHelper
        get() = openHelper
        set(value) {
            // Any other helper throws IllegalArgumentException. The property can be assigned but
            // never replaced.
            require(value === openHelper) { "The open helper is made by init" }
        }

    /**
     * Without the JvmName this function's JVM signature would clash with the getter of
     * RoomDatabase's openHelper property.
     */
    @JvmName("openHelperOf")
    fun getOpenHelper(): SupportSQLiteOpenHelper = openHelper

    public abstract override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>>

    /** RoomDatabase's map of auto-migration specs by class, which init fills. */
    val autoMigrationSpecMap: MutableMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>
        get() = autoMigrationSpecs

    @Suppress("DEPRECATION")
    var callbacks: List<Callback>?
        get() = mCallbacks
        set(value) {
            mCallbacks = value
        }

    var journalMode: journal.JournalMode = journal.JournalMode.DEFAULT

    var typeConverterRegistry: DefaultTypeConverterRegistry = DefaultTypeConverterRegistry()

    /** Type converters by class; the DAOs use none. */
    val typeConverters: MutableMap<Class<*>, Any> = HashMap()

    val internalQueryExecutor: Executor
        get() = queryExecutor

    /** Called by the open helper's callback once the file is open, before any query runs. */
    @Suppress("DEPRECATION")
    internal fun onOpened(db: SupportSQLiteDatabase) {
        // mDatabase is set first because the invalidation tracker works on this database.
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /**
     * Deletes every row of the given tables in one transaction, then checkpoints the write-ahead
     * log and vacuums the file, as Room's generated clearAllTables does.
     */
    protected fun performClear(hasForeignKeys: Boolean, vararg tableNames: String) {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            // Deferring foreign-key checks to commit lets the tables be emptied in any order.
            if (hasForeignKeys) db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            for (table in tableNames) db.execSQL("DELETE FROM `$table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Runs after the transaction ends, so the write-ahead log is folded into the file
            // before VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is
            // still open.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    companion object {
        /** Walks the chain of delegating open helpers and returns the first one of the class. */
        @JvmStatic
        fun <T> unwrapOpenHelper(clazz: Class<T>, openHelper: SupportSQLiteOpenHelper): T? {
            // Returns null when no helper in the chain is of the class.
            var helper: SupportSQLiteOpenHelper? = openHelper
            while (helper != null) {
                if (clazz.isInstance(helper)) return clazz.cast(helper)
                helper = (helper as? DelegatingOpenHelper)?.delegate
            }
            return null
        }
    }
}
