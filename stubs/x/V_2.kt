// Stands in for R8's name of Compose foundation's BasicText(AnnotatedString, …): a(text, modifier,
// style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, color, composer,
// changed, default) shows the text as material3's Text does (a TextView), in [style].
package x

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object V_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(
        text: D0.f_2, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<*, *>?, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, inlineContent: Map<*, *>?, color: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        fun moved(from: Int, to: Int) = if (default and (1 shl from) != 0) 1 shl to else 0
        // Text's own colour … textAlign, lineHeight and onTextLayout always take their defaults.
        val mask = 0b1000_0111_1111_1100 or moved(1, 1) or moved(2, 16) or moved(4, 11) or moved(5, 12) or moved(6, 13) or moved(7, 14)
        // onTextLayout is never called, unlike BasicText, which calls it after each layout.
        Text(text.text, modifier, 16L, 0L, null, null, null, 0L, null, null, 0L, overflow, softWrap, maxLines, minLines, null, style, composer, 0, 0, mask)
    }
}
