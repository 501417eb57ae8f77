package callerinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A bottom-bar tab icon with its unread count beside it when there is one. */
object BadgeIcons {
    @Composable
    fun TabIcon(icon: ImageVector, label: String, count: Int) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // label is the icon's content description.
            Icon(icon, label)
            // Zero or negative counts show no badge.
            if (count > 0) {
                // 99 shows "99", while 100 or more shows "99+".
                Text(
                    if (count > 99) "99+" else count.toString(),
                    Modifier.padding(start = 4.dp).background(Color(0xFFB3261E)).padding(horizontal = 4.dp),
                    color = Color.White,
                )
            }
        }
    }

    /** Compiled form. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TabIcon(icon: ImageVector, label: String, count: Int, composer: Composer, changed: Int) = TabIcon(icon, label, count)
}
