// Stands in for Compose UI text's TextAlign and TextDecoration under invented names in package style.
package style

import androidx.compose.ui.text.style.TextDecoration

typealias TextAlignment = androidx.compose.ui.text.style.TextAlign

object TextDecorations {
    @JvmField val UNDERLINE: TextDecoration = TextDecoration.Underline
}
