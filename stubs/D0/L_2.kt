// Stands in for R8's name of Compose UI's TextStyle: a TextStyle, so the styles of a Typography
// (G.u2_2's fields) serve R8-named and androidx-named callers alike.
package D0

import androidx.compose.ui.text.TextStyle

class L_2(style: TextStyle) : TextStyle(
    style.color, style.fontSize, style.fontWeight, style.fontStyle, style.fontFamily, style.letterSpacing,
    style.textDecoration, style.textAlign, style.lineHeight,
)
