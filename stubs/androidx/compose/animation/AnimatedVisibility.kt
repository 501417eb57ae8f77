// Stands in for Compose animation's AnimatedVisibility with its transitions (androidx.compose.animation.a_2.c
// is R8's name of the compiled form): nothing animates here; the content shows while visible.
package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitLayout
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

abstract class EnterTransition

abstract class ExitTransition

interface AnimatedVisibilityScope

internal object AnimatedVisibilityScopeInstance : AnimatedVisibilityScope

object a_2 {
    private const val GroupKey = 1700880049

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?, content: Any, composer: Composer, changed: Int) {
        composer.startReplaceGroup(GroupKey)
        if (visible) {
            // Children stack as a column; Compose's AnimatedVisibility overlays them at its
            // top-left corner.
            emitLayout(composer, columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), modifier ?: Modifier) {
                invokeComposable(content, composer, AnimatedVisibilityScopeInstance)
            }
        }
        composer.endReplaceGroup()
    }
}

fun AnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?, content: Any, composer: Composer,
    changed: Int,
) = a_2.c(visible, modifier, enter, exit, label, content, composer, changed)
