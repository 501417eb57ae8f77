package settings

import androidx.compose.runtime.updateChangedFlags
import app.ui2.ContactScreens
import runtime.ComposerHandle
import ui.UiModifier

// Restart lambda of the composables that take only a modifier: kind 0 SectionDivider, kind 1
// AppLogo (whose modifier is never null).
class ModifierRestart(private val changed: Int, private val kind: Int, private val modifier: UiModifier?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerHandle
        val flags = updateChangedFlags(changed or 1)
        // Any kind other than 0 is AppLogo. Its modifier is asserted non-null, so a null one
        // throws here.
        when (kind) {
            0 -> ContactScreens.SectionDivider(modifier, composer, flags)
            else -> ContactScreens.AppLogo(modifier!!, composer, flags)
        }
        return Unit
    }
}
