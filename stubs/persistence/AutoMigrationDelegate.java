package persistence;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stand-in for androidx.room.AutoClosingRoomOpenHelper (final in Room), the open helper that closes
 * an idle database: the build path looks it up among the open helpers and finds none, since the
 * app sets no auto-close timeout.
 */
public abstract class AutoMigrationDelegate implements SupportSQLiteOpenHelper, DelegatingOpenHelper {
}
