package settings

import androidx.compose.runtime.updateChangedFlags
import app.ui2.ContactScreens
import composable.ComposableBlock
import runtime.ComposerHandle
import ui.UiModifier

// Restart lambda of ExpandableSection: composes it again with the same arguments.
class ExpandableRestart(
    private val title: String,
    private val subtitle: String?,
    private val expanded: Boolean,
    private val onToggle: () -> Unit,
    private val modifier: UiModifier?,
    private val content: ComposableBlock,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Re-runs with the same captured content. changed or 1 forces recomposition, and p2 is not
        // read.
        ContactScreens.ExpandableSection(
            title, subtitle, expanded, onToggle, modifier, content, p1 as ComposerHandle, updateChangedFlags(changed or 1)
        )
        return Unit
    }
}
