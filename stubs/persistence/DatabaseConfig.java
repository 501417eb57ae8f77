package persistence;

import android.content.Context;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import config.ThreadPoolConfig;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for androidx.room.DatabaseConfiguration as R8 inlined Room.databaseBuilder().build():
 * it is the real configuration, made from the eight values that build passes, the rest being the
 * builder's defaults (framework SQLite, no main-thread queries, migrations required). The file
 * name is fixed by the generated open helper, so none is passed. {@link #journalMode} is R8's
 * unboxed enum (ordinal + 1: 1 automatic, 2 truncate, 3 write-ahead logging); the inherited
 * field holds the same mode as Room's enum.
 */
public final class DatabaseConfig extends DatabaseConfiguration {
    public final int journalMode;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DatabaseConfig(Context context, ThreadPoolConfig executor, MigrationRegistry migrations,
            List<?> callbacks, int journalMode, Set<Integer> migrationNotRequiredFrom,
            List<?> typeConverters, List<?> autoMigrationSpecs) {
        super(context, null, new FrameworkSQLiteOpenHelperFactory(), migrations, (List) callbacks,
                false, RoomDatabase.JournalMode.values()[journalMode - 1], executor, executor, null,
                true, false, migrationNotRequiredFrom, null, null, null, null,
                (List) typeConverters, (List) autoMigrationSpecs);
        this.journalMode = journalMode;
    }
}
