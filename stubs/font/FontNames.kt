// Stands in for Compose UI text's FontWeight constants and FontFamily under invented names in
// package font (which weight each role name meant is not certain).
package font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    @JvmField val MEDIUM: FontWeight = FontWeight.Medium
    @JvmField val SEMI_BOLD: FontWeight = FontWeight.SemiBold
    @JvmField val BOLD: FontWeight = FontWeight.Bold
    @JvmField val titleWeight: FontWeight = FontWeight.SemiBold
    @JvmField val labelWeight: FontWeight = FontWeight.Medium
    @JvmField val valueWeight: FontWeight = FontWeight.Bold
}

object FontFamilies {
    /** The family of a copyable code value: fixed width. */
    @JvmField val valueFamily: FontFamily = FontFamily.Monospace
}
