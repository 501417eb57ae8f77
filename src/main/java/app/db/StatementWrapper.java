package app.db;

import app.sqlite.StatementExecutor;

import android.database.sqlite.SQLiteStatement;

/**
 * Adds insert and update entry points over the wrapped SQLiteStatement.
 */
public final class StatementWrapper extends StatementBase implements StatementExecutor {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    /**
     * Returns the new row ID from executeInsert, or -1 when the insert fails.
     */
    public final long insert() {
        return this.statement.executeInsert();
    }

    /**
     * Returns how many rows executeUpdateDelete changed.
     */
    public final int update() {
        return this.statement.executeUpdateDelete();
    }
}
