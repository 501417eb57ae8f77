package app.blocking

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the block_list table: tags is a comma-separated list (e.g. "blocked,spam"), source
 * says who reported the number (e.g. "community"), updatedAt is in epoch milliseconds.
 */
@Entity(tableName = "block_list")
data class BlockEntry(
    @JvmField @PrimaryKey @ColumnInfo(name = "phoneNumber") val address: String,
    @JvmField val label: String?,
    @JvmField val tags: String,
    @JvmField @ColumnInfo(name = "syncedAt") val updatedAt: Long,
    @JvmField @ColumnInfo(name = "reportedBy") val source: String?,
)
