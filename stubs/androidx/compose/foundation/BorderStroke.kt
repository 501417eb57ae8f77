// Stands in for Compose foundation's BorderStroke (a width and a colour; not drawn here).
package androidx.compose.foundation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class BorderStroke(val width: Dp, val color: Color)
