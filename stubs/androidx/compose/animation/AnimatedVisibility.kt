// Stands in for Compose animation's AnimatedVisibility in the compiled form the app calls (R8:
// androidx.compose.animation.a_2.c, without a default mask: null arguments take their defaults)
// and AnimatedVisibilityScope. Nothing animates here: the content shows, in a FrameLayout, while
// visible and leaves the composition when not.
package androidx.compose.animation

import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitView

interface AnimatedVisibilityScope

private object VisibleScope : AnimatedVisibilityScope

fun AnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?, content: Any, composer: Composer,
    changed: Int,
) {
    if (!visible) return
    emitView(composer, { ctx -> FrameLayout(ctx) }, modifier ?: Modifier, {}, content) {
        invokeComposable(content, composer, VisibleScope)
    }
}
