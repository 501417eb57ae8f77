/*
 * Room database implementation that hands out one lazily built instance per DAO accessor, opens
 * its file through a custom open-helper callback, and registers four tables with the invalidation
 * tracker so observers hear of writes to them. It declares no type converters, auto-migration
 * specs or auto-migrations. profileDao() returns a CallHistoryDao under an import alias, kept in
 * its own lazy field, so it is a separate instance from callHistoryDao().
 */
package com.lannedor.app.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.CallHistoryDao
import dao.ContactBlockDao
import dao.ContactDao
import dao.CallHistoryDao as ProfileDao
import database.OpenHelperCallback
import java.util.HashMap
import java.util.HashSet

internal class LannedorDatabase_Impl() : LannedorDatabase() {
  /**
   * Kotlin lazy is synchronized by default, so concurrent first calls still build a single DAO,
   * which is reused afterwards.
   */
  private val _contactDao: Lazy<ContactDao> = lazy {
    ContactDao(this)
  }

  private val _profileDao: Lazy<ProfileDao> = lazy {
    ProfileDao(this)
  }

  private val _callerLabelDao: Lazy<ContactBlockDao> = lazy {
    ContactBlockDao(this)
  }

  private val _callHistoryDao: Lazy<CallHistoryDao> = lazy {
    CallHistoryDao(this)
  }

  /**
   * Every open goes through OpenHelperCallback, which receives this database lazily, against the
   * single file "lannedor.db".
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = OpenHelperCallback(config) { this }
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name("lannedor.db")
    .callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty: there are no shadow tables and no views whose changes must be mapped
    // back to tables.
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "contacts", "call_history",
        "block_list", "caller_labels")
  }

  public override fun clearAllTables() {
    // false tells Room there are no foreign keys to suspend while these four tables are emptied.
    super.performClear(false, "contacts", "call_history", "block_list", "caller_labels")
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(ContactDao::class.java, emptyList())
    // ProfileDao is the same class as CallHistoryDao, so this key is put again below and the map
    // ends with three entries, each an empty list.
    _typeConvertersMap.put(ProfileDao::class.java, emptyList())
    _typeConvertersMap.put(ContactBlockDao::class.java, emptyList())
    _typeConvertersMap.put(CallHistoryDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun contactDao(): ContactDao = _contactDao.value

  public override fun callerLabelDao(): ContactBlockDao = _callerLabelDao.value

  public override fun profileDao(): ProfileDao = _profileDao.value

  public override fun callHistoryDao(): CallHistoryDao = _callHistoryDao.value
}
