// Stands in for Compose UI text's TextStyle.copy$default under an invented name (see D0.L_2.a).
package styles

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

object TextStyle {
    fun copyOf(
        style: androidx.compose.ui.text.TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Int, lineHeight: Long, unused1: Any?, unused2: Any?, mask: Int,
    ): D0.L_2 = D0.L_2.a(style, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, unused1, unused2, mask)
}
