package app.ui.main

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** The bottom bar's row content (kind 0): hands the bar's row scope on to the captured item lambda. */
class BottomBarContentLambda(private val items: ComposableLambda, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(rowScope: Any?, composer: Composer, changed: Int) {
        // The row scope and changed flags reach items unchanged.
        items.invoke(rowScope, composer, changed)
    }
}
