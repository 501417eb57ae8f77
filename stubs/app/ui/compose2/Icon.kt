// Stands in for material3's Icon under an invented name in package app.ui.compose2.
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object Icon {
    fun icon(icon: i0.g_2, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        androidx.compose.material3.Icon(icon as ImageVector, description, modifier, tint, composer, changed, default)
}
