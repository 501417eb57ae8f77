// Stands in for R8's holder W3.l_2 of two app containers (which library or app composables R8 merged
// here is not known; shown by what their callers pass): f(modifier, alignment, content) a box
// around its content, i(query, onQueryChange, modifier, onDone) a one-line search field, its hint the
// app's MessageInputContent variant 1.
package W3

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitLayout
import androidx.compose.ui.node.emitView
import app.messages.MessageInputContent

object l_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(modifier: Modifier?, alignment: Alignment?, content: Any, composer: Composer, changed: Int) =
        emitLayout(composer, maybeCachedBoxMeasurePolicy(alignment ?: Alignment.TopStart, false), modifier ?: Modifier) {
            invokeComposable(content, composer, BoxScopeInstance)
        }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun i(query: String, onQueryChange: Function1<String, Unit>, modifier: Modifier?, onDone: Function0<*>, composer: Composer, changed: Int) =
        MessageInputContent(query, 1).invoke { field(query, onQueryChange, modifier, onDone, composer) }

    private fun field(query: String, onQueryChange: Function1<String, Unit>, modifier: Modifier?, onDone: Function0<*>, composer: Composer) =
        emitView(composer, { ctx -> QueryField(ctx) }, (modifier ?: Modifier).fillMaxWidth(), { view ->
            view.onChange = onQueryChange
            view.onDone = onDone
            if (view.text.toString() != query) {
                view.updating = true
                view.setText(query)
                view.setSelection(query.length)
                view.updating = false
            }
        })

    private class QueryField(context: Context) : EditText(context) {
        var onChange: Function1<String, Unit> = {}
        var onDone: Function0<*> = {}
        var updating = false

        init {
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, _, _ -> onDone(); true }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!updating) onChange(s?.toString() ?: "")
                }
            })
        }
    }
}
