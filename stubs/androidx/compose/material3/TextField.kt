// Stands in for material3's OutlinedTextField (source form and compiled form; material.TextFields
// is the invented name). The field is a vertical LinearLayout: its label (and, while empty, its
// placeholder), a row of leading icon, EditText and trailing icon, then its supporting text. The
// EditText shows `value`; each edit calls onValueChange, and the next pass shows whatever value the
// caller then passes. A read-only field is not focusable: a click on it goes to the nearest
// clickable view around it (an exposed dropdown's anchor).
package androidx.compose.material3

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.emitView
import androidx.compose.ui.text.TextStyle

/** The EditText of a text field: reports the user's edits, not the ones the composition makes. */
class FieldEditText(context: Context) : EditText(context) {
    var onValueChange: ((String) -> Unit)? = null
    private var showing = false
    private var singleLineShown: Boolean? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!showing) onValueChange?.invoke(s?.toString() ?: "")
            }
        })
    }

    fun show(value: String) {
        if (text?.toString() == value) return
        showing = true
        try {
            setText(value)
            setSelection(value.length)
        } finally {
            showing = false
        }
    }

    fun showSingleLine(single: Boolean, maxLines: Int) {
        if (singleLineShown != single) {
            isSingleLine = single
            singleLineShown = single
        }
        if (!single) this.maxLines = maxLines
    }
}

@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
) = OutlinedTextField(
    value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
    null, null, supportingText, isError, null, null, null, singleLine, maxLines, minLines, null, null, null,
    currentComposer, 0, 0, 0, 0,
)

/**
 * Compiled form (23 parameters, then the composer, three changed ints and the default mask).
 * Prefix, suffix, visual transformation, keyboard options and actions, shape and colours take their
 * defaults.
 */
fun OutlinedTextField(
    value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
    suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?,
    keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?,
    colors: Any?, composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
) {
    fun <T> arg(bit: Int, given: T): T? = if (default.isDefault(bit)) null else given
    val isEnabled = arg(3, enabled) ?: true
    val isReadOnly = arg(4, readOnly) ?: false
    val style = arg(5, textStyle) ?: TextStyle.Default
    val single = arg(17, singleLine) ?: false
    // A maxLines of zero or less falls back to the default here, where material3 throws; minLines
    // is never read.
    val lines = arg(18, maxLines)?.takeIf { it > 0 } ?: if (single) 1 else Int.MAX_VALUE
    val error = arg(13, isError) ?: false
    val scheme = composer.consume(LocalColorScheme)
    val textColor = if (style.color.isSpecified) style.color else scheme.onSurface
    val trailing = arg(9, trailingIcon)
    emitView(composer, { ctx -> LinearLayout(ctx) }, arg(2, modifier) ?: Modifier, { view ->
        view.orientation = LinearLayout.VERTICAL
    }, onValueChange) {
        withContentColor(if (error) scheme.error else scheme.onSurfaceVariant, composer) {
            slot(composer, arg(6, label))
            // Shown whenever value is empty; material3 shows it only with no label or while the
            // field is focused.
            if (value.isEmpty()) slot(composer, arg(7, placeholder))
            emitView(composer, { ctx -> LinearLayout(ctx) }, Modifier, { row ->
                row.orientation = LinearLayout.HORIZONTAL
                row.gravity = Gravity.CENTER_VERTICAL
            }, trailing) {
                slot(composer, arg(8, leadingIcon))
                emitView(composer, { ctx -> FieldEditText(ctx) }, with(ColumnScopeInstance) { Modifier.weight(1f) }, { edit ->
                    edit.onValueChange = onValueChange
                    edit.show(value)
                    edit.isEnabled = isEnabled
                    edit.isFocusable = !isReadOnly
                    edit.isFocusableInTouchMode = !isReadOnly
                    edit.isCursorVisible = !isReadOnly
                    edit.setOnClickListener(if (isReadOnly) View.OnClickListener { v -> clickAround(v) } else null)
                    edit.showSingleLine(single, lines)
                    edit.setTextColor(textColor.toArgb())
                    // Of the style only its colour and an sp font size reach the EditText;
                    // material3 applies the whole style.
                    if (style.fontSize.isSp) edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
                })
                slot(composer, trailing)
            }
            slot(composer, arg(12, supportingText))
        }
    }
}

/** Passes a click on a read-only field to the nearest clickable view around it. */
private fun clickAround(view: View) {
    var parent = view.parent as? View
    while (parent != null && !parent.hasOnClickListeners()) parent = parent.parent as? View
    parent?.performClick()
}
