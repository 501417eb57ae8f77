package app.blocking

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the call_history table: a call copied from the device call log. type is the call
 * log's type (3 = missed); timestamp is in epoch milliseconds, duration in seconds; id 0 lets the
 * table assign the next id.
 */
@Entity(tableName = "call_history")
data class CallHistoryRecord(
    @JvmField @ColumnInfo(name = "phoneNumber") val number: String,
    @JvmField @ColumnInfo(name = "displayName") val name: String?,
    @JvmField @ColumnInfo(name = "callType") val type: Int,
    @JvmField val timestamp: Long,
    @JvmField @ColumnInfo(name = "durationSeconds") val duration: Long,
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long = 0,
)
