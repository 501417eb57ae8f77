// Stands in for Compose UI's painterResource (also resources.PainterResources.load).
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter

@Composable
fun painterResource(id: Int): Painter = painterResource(id, currentComposer, 0)

@Suppress("UNUSED_PARAMETER")
fun painterResource(id: Int, composer: Composer, changed: Int): Painter = ResourcePainter(id)
