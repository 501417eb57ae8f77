// Stands in for R8's name of androidx.compose.ui.text.font.FontWeight.Companion's constants
// (FontWeight.g / h / i in Kotlin): g SemiBold, h Medium (which weights R8 meant is not certain).
package I0;

import androidx.compose.ui.text.font.FontWeight;

public final class k_2 {
    private k_2() {
    }

    public static final FontWeight g = FontWeight.Companion.getG();
    public static final FontWeight h = FontWeight.Companion.getH();
}
