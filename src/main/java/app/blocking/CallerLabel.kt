package app.blocking

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the caller_labels table: the name the user gave a number that is not a device
 * contact; updatedAt is in epoch milliseconds.
 */
@Entity(tableName = "caller_labels")
data class CallerLabel(
    @JvmField @PrimaryKey @ColumnInfo(name = "phoneNumber") val number: String,
    @JvmField @ColumnInfo(name = "label") val name: String,
    @JvmField val updatedAt: Long = System.currentTimeMillis(),
)
