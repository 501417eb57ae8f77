package app.sqlite;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * Stand-in for R8's name of androidx.sqlite.db.SupportSQLiteStatement, under R8's method names:
 * insert is executeInsert, update is executeUpdateDelete.
 */
public interface StatementExecutor extends SupportSQLiteProgram {
    long insert();

    int update();
}
