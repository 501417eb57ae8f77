package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/** Compiled-form containers of the messages screens (the composer is the current one). */
object SmsComposables {
    /** A vertically scrolling column with [padding] inside, showing [content]. */
    @JvmStatic
    fun scrollableContainer(modifier: Modifier, padding: r.K_2, content: R.a_2, composer: J.p_2, changed: Int) {
        Column(modifier.verticalScroll(rememberScrollState()).padding(padding)) {
            content.invoke(composer, 0)
        }
    }
}
