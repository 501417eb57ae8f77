package persistence;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stand-in for androidx.room.SQLiteCopyOpenHelper (final in Room), the open helper that copies a
 * prepackaged database: the build path looks it up among the open helpers and finds none, since
 * the app ships no prepackaged database.
 */
public abstract class SupportDatabaseDelegate implements SupportSQLiteOpenHelper, DelegatingOpenHelper {
}
