package app.db;

import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Stand-in for R8's name of androidx.sqlite.db.framework.FrameworkSQLiteDatabase (final in the
 * library): it hands on to the real one, {@link #database}.
 */
public final class ConfigState {
    public final FrameworkSQLiteDatabase database;

    public ConfigState(SQLiteDatabase db) {
        this.database = new FrameworkSQLiteDatabase(db);
    }
}
