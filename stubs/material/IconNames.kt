// Stands in for material3's Icon under invented names in package material (IconViews: vector and
// painter forms; IconComponent.icon).
package material

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object IconViews {
    fun vectorIcon(icon: i0.g_2, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Icon(icon as ImageVector, description, modifier, tint, composer, changed, default)

    fun painterIcon(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        Icon(painter, description, modifier, tint, composer, changed, 0)
}

object IconComponent {
    fun icon(icon: i0.g_2, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Icon(icon as ImageVector, description, modifier, tint, composer, changed, default)
}
