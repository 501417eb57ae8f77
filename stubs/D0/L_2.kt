// Stands in for R8's name of androidx.compose.ui.text.TextStyle: a TextStyle (so that one value
// serves both names) whose a(…) is TextStyle.copy$default pruned to the arguments the app passes
// (also styles.TextStyle.copyOf, text.TextAppearance.copyWith). The mask keeps Compose's bit
// numbering: bit set = keep the style's value; 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily,
// 7 letterSpacing, 12 textDecoration, 15 textAlign, 17 lineHeight.
package D0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

class L_2(
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign = TextAlign.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
) : TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight) {
    /**
     * Copies only these nine; TextStyle.copy also keeps the rest, such as shadow and background.
     */
    constructor(style: TextStyle) : this(
        style.color, style.fontSize, style.fontWeight, style.fontStyle, style.fontFamily, style.letterSpacing,
        style.textDecoration, style.textAlign, style.lineHeight,
    )

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun a(
            style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
            textDecoration: TextDecoration?, textAlign: Int, lineHeight: Long, unused1: Any?, unused2: Any?, mask: Int,
        ): L_2 {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return L_2(
                if (keep(0)) style.color else Color(color.toULong()),
                if (keep(1)) style.fontSize else TextUnit(fontSize),
                if (keep(2)) style.fontWeight else fontWeight,
                style.fontStyle,
                if (keep(5)) style.fontFamily else fontFamily,
                if (keep(7)) style.letterSpacing else TextUnit(letterSpacing),
                if (keep(12)) style.textDecoration else textDecoration,
                if (keep(15)) style.textAlign else TextAlign(textAlign),
                if (keep(17)) style.lineHeight else TextUnit(lineHeight),
            )
        }
    }
}
