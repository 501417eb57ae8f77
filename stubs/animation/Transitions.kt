// Stands in for Compose animation's transition specs under invented names in package animation
// (an exit transition's data: fade, shrink, slide, scale; shrinkVertically's default target; the
// default enter transition). They are carried, not animated.
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.Alignment

class ShrinkData(val alignment: Alignment, val size: Function1<*, *>, val animationSpec: Any?, val clip: Boolean)

/** The mask tells which of the five parts are defaults. */
class TransitionData(val fade: Any?, val changeSize: ShrinkData?, val slide: Any?, val hold: Boolean, val scale: Any?, val mask: Int)

class ExitSpec(val data: TransitionData) : ExitTransition()

object SizeLambda {
    /** shrinkVertically's default target height: 0. */
    @JvmField
    val DEFAULT: Function1<Int, Int> = { 0 }
}

object Transitions {
    private object DefaultEnter : EnterTransition()

    /** AnimatedVisibility's default enter: fadeIn() + expandVertically(). */
    fun defaultEnter(): EnterTransition = DefaultEnter
}
