package persistence;

import androidx.room.RoomDatabase;

/** Stand-in for R8's name of androidx.room.RoomDatabase.MigrationContainer; kind is R8's class selector. */
public final class MigrationRegistry extends RoomDatabase.MigrationContainer {
    /**
     * kind is ignored.
     */
    public MigrationRegistry(int kind) {
        super();
    }
}
