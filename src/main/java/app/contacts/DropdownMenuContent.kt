package app.contacts

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function3

class DropdownMenuContent(
    private val isFirstExpanded: Boolean,
    private val onFirstClick: () -> Unit,
    private val firstSelected: Boolean,
    private val onSecondClick: () -> Unit,
    private val isSecondExpanded: Boolean,
    private val secondDisabled: Boolean,
    private val onThirdClick: () -> Unit,
    private val selection: MutableState<Boolean>,
) : Function3<r.u_2, J.p_2, Int, Unit> {
    override fun invoke(p1: r.u_2, p2: J.p_2, p3: Int) {
        // When the changed mask shows no new input and skipping is allowed, the whole menu body is
        // skipped.
        if ((p3 and 0x11 == 0x10) && p2.A()) p2.O() else {
            val empty = J.l_2.a
            when {isFirstExpanded -> {
                p2.T(-997421022)
                p2.T(-309264429)
                val changed = p2.f(onFirstClick)
                var onClick = p2.J()
                // The click handler is rebuilt only when its callback changed or no handler is
                // stored yet, so recompositions keep the same instance.
                if (changed || onClick == empty) {
                    // The index passed here (0, 1 or 2) tells apart the three menu items.
                    onClick = ClearAndRun(onFirstClick, selection, 0)
                    p2.d0(onClick)
                }
                p2.p(false)
                G.q_2.b(ActionTypes.messageAction, onClick as () -> Unit, null, null, null, firstSelected, null, null, null, p2, 6, 0x1DC)
                p2.p(false)
            }
            else -> {
                p2.T(-997014426)
                p2.T(-309251375)
                val changed = p2.f(onSecondClick)
                var onClick = p2.J()
                if (changed || onClick == empty) {
                    onClick = ClearAndRun(onSecondClick, selection, 1)
                    p2.d0(onClick)
                }
                p2.p(false)
                G.q_2.b(ActionTypes.voiceAction, onClick as () -> Unit, null, null, null, firstSelected, null, null, null, p2, 6, 0x1DC)
                p2.p(false)
            }
        }; val enabled = (isSecondExpanded && !secondDisabled)
            p2.T(-309239005)
            val changed = p2.f(onThirdClick)
            var onClick = p2.J()
            if (changed || onClick == empty) {
                onClick = ClearAndRun(onThirdClick, selection, 2)
                p2.d0(onClick)
            }
            p2.p(false)
            // The third item alone takes an icon, which is why its flags differ from the other
            // two.
            G.q_2.b(ActionTypes.videoAction, onClick as () -> Unit, null, ActionTypes.shareAction, null, enabled, null, null, null, p2, 6 or 0xC00, 0x1D4)
        }
    }
}
