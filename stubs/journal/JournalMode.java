package journal;

import androidx.room.RoomDatabase;

/**
 * Invented name from the inlined Room build for the database's journal mode; DEFAULT is Room's
 * AUTOMATIC (write-ahead logging unless the device is low on memory).
 */
public enum JournalMode {
    DEFAULT(RoomDatabase.JournalMode.AUTOMATIC);

    public final RoomDatabase.JournalMode mode;

    JournalMode(RoomDatabase.JournalMode mode) {
        this.mode = mode;
    }
}
