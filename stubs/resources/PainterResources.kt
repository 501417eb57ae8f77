// Stands in for Compose UI's painterResource under an invented name.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object PainterResources {
    fun load(id: Int, composer: Composer): Painter = painterResource(id, composer, 0)
}
