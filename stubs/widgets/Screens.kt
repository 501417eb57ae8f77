// Stands in for material3's NavigationBar (default colours, elevation and insets) under an invented
// name: [content] is the bar's RowScope content.
package widgets

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Screens {
    fun host(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        NavigationBar(modifier, 0L, 0L, 0, null, content, composer, changed)
}
