package app.calls

import android.provider.CallLog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.avatar.Avatar
import app.calllog.GroupedCallHistoryRow
import app.calllog.PhoneCallTypeVisual
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Compiled-form rows of the call history (the composer is the current one). */
object CallHistoryUi {
    /** Icon (named for the call type) and tint of each call log type; other types show as incoming. */
    private val typeVisuals = mapOf(
        CallLog.Calls.INCOMING_TYPE to ("Incoming call" to 0xFF2E7D32),
        CallLog.Calls.OUTGOING_TYPE to ("Outgoing call" to 0xFF1565C0),
        CallLog.Calls.MISSED_TYPE to ("Missed call" to 0xFFC62828),
        CallLog.Calls.VOICEMAIL_TYPE to ("Voicemail" to 0xFF6A1B9A),
        CallLog.Calls.REJECTED_TYPE to ("Rejected call" to 0xFF616161),
        CallLog.Calls.BLOCKED_TYPE to ("Blocked call" to 0xFF616161),
    ).mapValues { (_, visual) -> PhoneCallTypeVisual(ImageVector.Builder(visual.first, 24.dp, 24.dp, 24f, 24f).build(), Color(visual.second)) }

    /**
     * A group of calls: the caller's avatar, its title (with the count when more than one), the
     * newest call's type, number and time, then the blocked and spam flags, the saved label and
     * the block list's report (its label and who reported it).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun groupedCallHistoryRow(group: GroupedCallHistoryRow, onClick: () -> Unit, composer: J.p_2, changed: Int) {
        val row = group.row
        val colors = MaterialTheme.colorScheme
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Avatar(row.photoUri, row.avatarDisplayName.orEmpty(), row.avatarDisplayName != null, null, 40.dp)
            Column(Modifier.weight(1f).padding(start = 12.dp)) {
                val title = row.displayTitle
                Text(if (group.callCount > 1) "$title (${group.callCount})" else title, style = MaterialTheme.typography.bodyLarge)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    val visual = typeVisuals[row.entry.type] ?: typeVisuals.getValue(CallLog.Calls.INCOMING_TYPE)
                    Icon(visual.icon, visual.icon.name, Modifier.size(16.dp), tint = visual.tint)
                    if (title != row.entry.number) Text(row.entry.number, style = MaterialTheme.typography.bodyMedium)
                    Text(SimpleDateFormat("d MMM HH:mm", Locale.getDefault()).format(Date(row.entry.timestamp)), color = colors.onSurfaceVariant)
                }
                val report = row.serverReport
                val notes = listOfNotNull(
                    row.savedLabel?.takeIf { it != title },
                    report?.let { listOfNotNull(it.label?.takeIf { label -> label.isNotBlank() && label != title }, it.reportedBy).joinToString(" · ") },
                ).filter { it.isNotEmpty() }
                if (row.isBlocked || row.isSpam || notes.isNotEmpty()) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (row.isBlocked) Text("Blocked", color = colors.error)
                        if (row.isSpam) Text("Spam", color = colors.error)
                        notes.forEach { Text(it, color = colors.onSurfaceVariant) }
                    }
                }
            }
        }
    }
}
