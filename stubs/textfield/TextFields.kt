// Stands in for Compose foundation's BasicTextField (String value, compiled form: 16 parameters,
// the composer, two changed ints and the default mask) under an invented name. The field itself is
// material3's OutlinedTextField stand-in (an EditText reporting each edit); a decoration box, when
// given, is called with that field as its inner text field. Cursor brush, keyboard options and
// actions, visual transformation, layout callback and interaction source are not shown here.
package textfield

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object TextFields {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun field(
        value: String, onValueChange: Function1<String, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int,
        minLines: Int, visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Any?,
        decorationBox: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        fun bit(from: Int, to: Int) = if (default and (1 shl from) != 0) 1 shl to else 0
        // OutlinedTextField's own mask: modifier, enabled, readOnly, textStyle and the line counts
        // as given; every slot and option it has beyond those takes its default.
        val outlinedDefault = bit(2, 2) or bit(3, 3) or bit(4, 4) or bit(5, 5) or bit(8, 17) or bit(9, 18) or
            bit(10, 19) or 0x71ffc0
        val inner: @Composable () -> Unit = {
            OutlinedTextField(
                value, onValueChange as Function1<String, Unit>, modifier, enabled, readOnly, textStyle, null, null,
                null, null, null, null, null, false, null, null, null, singleLine, maxLines, minLines, null, null, null,
                composer, 0, 0, 0, outlinedDefault,
            )
        }
        if (decorationBox == null || default and (1 shl 15) != 0) inner() else invokeComposable(decorationBox, composer, inner)
    }
}
