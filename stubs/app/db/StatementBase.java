package app.db;

import android.database.sqlite.SQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

/** Stand-in for R8's name of androidx.sqlite.db.framework.FrameworkSQLiteProgram: it is the real one. */
public abstract class StatementBase extends FrameworkSQLiteProgram {
    public StatementBase(SQLiteProgram program) {
        super(program);
    }
}
