/*
 * Builds a contact's dropdown menu items: one entry that either unblocks or blocks depending on
 * isBlocked, then a report-spam entry. Each entry's click handler is a ClearAndRun built from its
 * action, menuOpen and an index. It is stored through p2.d0 and reused unless p2.f flags the
 * action as changed or p2.J yields J.l_2.a.
 */
package app.contacts

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function3

class DropdownMenuContent(
    private val isBlocked: Boolean,
    private val onUnblock: () -> Unit,
    private val blockEnabled: Boolean,
    private val onBlock: () -> Unit,
    private val reportEnabled: Boolean,
    private val reporting: Boolean,
    private val onReportSpam: () -> Unit,
    private val menuOpen: MutableState<Boolean>,
) : Function3<r.u_2, J.p_2, Int, Unit> {
    override fun invoke(p1: r.u_2, p2: J.p_2, p3: Int) {
        // The body is skipped via p2.O only when p2.A() holds and p3 masked with 0x11 equals 0x10.
        // For example, p3 = 0x10 skips when p2.A() is true, while p3 = 0x11 never skips.
        if ((p3 and 0x11 == 0x10) && p2.A()) p2.O() else {
            val empty = J.l_2.a
            when {isBlocked -> {
                p2.T(-997421022)
                p2.T(-309264429)
                val changed = p2.f(onUnblock)
                var onClick = p2.J()
                if (changed || onClick == empty) {
                    onClick = ClearAndRun(onUnblock, menuOpen, 0)
                    p2.d0(onClick)
                }
                p2.p(false)
                // Both the unblock and block entries take their enabled state from blockEnabled,
                // so isBlocked only picks the label and action.
                G.q_2.b(ActionTypes.unblockLabel, onClick as () -> Unit, null, null, null, blockEnabled, null, null, null, p2, 6, 0x1DC)
                p2.p(false)
            }
            else -> {
                p2.T(-997014426)
                p2.T(-309251375)
                val changed = p2.f(onBlock)
                var onClick = p2.J()
                if (changed || onClick == empty) {
                    onClick = ClearAndRun(onBlock, menuOpen, 1)
                    p2.d0(onClick)
                }
                p2.p(false)
                G.q_2.b(ActionTypes.blockLabel, onClick as () -> Unit, null, null, null, blockEnabled, null, null, null, p2, 6, 0x1DC)
                p2.p(false)
            }
        }; val enabled = (reportEnabled && !reporting)
            p2.T(-309239005)
            val changed = p2.f(onReportSpam)
            var onClick = p2.J()
            if (changed || onClick == empty) {
                onClick = ClearAndRun(onReportSpam, menuOpen, 2)
                p2.d0(onClick)
            }
            p2.p(false)
            G.q_2.b(ActionTypes.reportSpamLabel, onClick as () -> Unit, null, ActionTypes.reportSpamIcon, null, enabled, null, null, null, p2, 6 or 0xC00, 0x1D4)
        }
    }
}
