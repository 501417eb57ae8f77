// Stands in for Compose foundation's Column, Row and Box (source form; the compiled form of these
// inline layouts is the node sequence the app code writes out, fed by columnMeasurePolicy,
// rowMeasurePolicy and maybeCachedBoxMeasurePolicy), their scopes and measure policies. A column
// shows as a vertical LinearLayout, a row as a horizontal one, a box as a FrameLayout.
package androidx.compose.foundation.layout

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.UiNode
import androidx.compose.ui.node.ViewLayout
import androidx.compose.ui.node.emitLayout

private fun mainAxisGravity(placement: Int, vertical: Boolean) = when (placement) {
    1 -> if (vertical) Gravity.CENTER_VERTICAL else Gravity.CENTER_HORIZONTAL
    2 -> if (vertical) Gravity.BOTTOM else Gravity.END
    else -> if (vertical) Gravity.TOP else Gravity.START
}

/** Column and row policies: a LinearLayout of the given orientation. */
private data class LinearPolicy(val vertical: Boolean, val placement: Int, val spacing: androidx.compose.ui.unit.Dp, val crossGravity: Int) :
    r.t_2, ViewLayout {
    private val orientation get() = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

    private val viewClass get() = if (placement >= 3) SpacedLinearLayout::class.java else LinearLayout::class.java

    override fun createView(context: Context): ViewGroup =
        (if (placement >= 3) SpacedLinearLayout(context) else LinearLayout(context)).also { it.orientation = orientation }

    override fun accepts(view: View) = view.javaClass == viewClass && (view as LinearLayout).orientation == orientation

    override fun update(view: ViewGroup) {
        (view as LinearLayout).gravity = mainAxisGravity(placement, vertical) or crossGravity
        (view as? SpacedLinearLayout)?.placement = placement
    }

    override fun childParams(child: UiNode, index: Int, container: ViewGroup): ViewGroup.LayoutParams =
        LinearLayout.LayoutParams(UiNode.WRAP, UiNode.WRAP).also {
            if (index > 0) if (vertical) it.topMargin = container.px(spacing) else it.marginStart = container.px(spacing)
        }
}

/** A LinearLayout that shares its free main-axis space out as Arrangement.SpaceEvenly (3), SpaceBetween (4) or SpaceAround (5) do. */
private class SpacedLinearLayout(context: Context) : LinearLayout(context) {
    var placement = 3

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val shown = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }
        if (shown.isEmpty()) return
        val vertical = orientation == VERTICAL
        fun size(v: View) = if (vertical) v.height else v.width
        val room = if (vertical) height - paddingTop - paddingBottom else width - paddingLeft - paddingRight
        val free = maxOf(0, room - shown.sumOf { size(it) }).toFloat()
        val n = shown.size
        val (lead, gap) = when (placement) {
            3 -> free / (n + 1) to free / (n + 1)
            4 -> 0f to if (n > 1) free / (n - 1) else 0f
            else -> free / (2 * n) to free / n
        }
        // Children run from the left in child order even in right-to-left layout, where Compose
        // starts the row from the right.
        var at = (if (vertical) paddingTop else paddingLeft) + lead
        for (v in shown) {
            val to = Math.round(at)
            if (vertical) v.offsetTopAndBottom(to - v.top) else v.offsetLeftAndRight(to - v.left)
            at += size(v) + gap
        }
    }
}

/** Box policy: a FrameLayout whose children sit at the content alignment unless they align themselves. */
private data class BoxPolicy(val alignment: Alignment) : s0.F_2, ViewLayout {
    override fun createView(context: Context): ViewGroup = FrameLayout(context)

    override fun accepts(view: View) = view.javaClass == FrameLayout::class.java

    override fun childParams(child: UiNode, index: Int, container: ViewGroup): ViewGroup.LayoutParams =
        FrameLayout.LayoutParams(UiNode.WRAP, UiNode.WRAP, alignment.gravity)
}

@Suppress("UNUSED_PARAMETER")
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    composer: Composer,
    changed: Int,
): MeasurePolicy = LinearPolicy(true, verticalArrangement.placement, verticalArrangement.spacing, horizontalAlignment.gravity)

@Suppress("UNUSED_PARAMETER")
fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    composer: Composer,
    changed: Int,
): MeasurePolicy = LinearPolicy(false, horizontalArrangement.placement, horizontalArrangement.spacing, verticalAlignment.gravity)

/**
 * propagateMinConstraints is ignored; Compose passes the box's minimum size on to its children
 * when it is true.
 */
@Suppress("UNUSED_PARAMETER")
fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = BoxPolicy(alignment)

/** Weight in a row or column: the main-axis size is shared out by weight. */
private data class WeightElement(val weight: Float, val fill: Boolean) : ViewModifier {
    // fill is ignored: the child always takes its whole share, where Compose with fill = false
    // lets it be smaller.
    override fun adjust(params: ViewGroup.LayoutParams, container: ViewGroup) {
        if (params !is LinearLayout.LayoutParams || container !is LinearLayout) return
        params.weight = weight
        if (container.orientation == LinearLayout.VERTICAL) params.height = 0 else params.width = 0
    }
}

/** A child's own alignment across its parent (gravity in the LinearLayout or FrameLayout). */
private data class AlignElement(val gravity: Int) : ViewModifier {
    override fun adjust(params: ViewGroup.LayoutParams, container: ViewGroup) {
        when (params) {
            is LinearLayout.LayoutParams -> params.gravity = gravity
            is FrameLayout.LayoutParams -> params.gravity = gravity
        }
    }
}

/** A column child's own horizontal alignment (ColumnScope.align). */
data class HorizontalAlignElement(val horizontal: Alignment.Horizontal) : ViewModifier by AlignElement(horizontal.gravity)

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this then WeightElement(weight, fill)
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this then HorizontalAlignElement(alignment)
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this then WeightElement(weight, fill)
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this then AlignElement(alignment.gravity)
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = this then AlignElement(alignment.gravity)
}

/** Also r.u_2, R8's name of ColumnScope. */
object ColumnScopeInstance : r.u_2

/** Also r.S_2, R8's name of RowScope (its a(modifier, fill) is weight(1f, fill)). */
object RowScopeInstance : r.S_2 {
    override fun a(modifier: Modifier, fill: Boolean): Modifier = modifier.weight(1f, fill)
}

object BoxScopeInstance : BoxScope

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    val c = currentComposer
    emitLayout(c, columnMeasurePolicy(verticalArrangement, horizontalAlignment, c, 0), modifier, content) {
        invokeComposable(content, c, ColumnScopeInstance)
    }
}

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    val c = currentComposer
    emitLayout(c, rowMeasurePolicy(horizontalArrangement, verticalAlignment, c, 0), modifier, content) {
        invokeComposable(content, c, RowScopeInstance)
    }
}

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    val c = currentComposer
    emitLayout(c, maybeCachedBoxMeasurePolicy(contentAlignment, propagateMinConstraints), modifier, content) {
        invokeComposable(content, c, BoxScopeInstance)
    }
}

@Composable
fun Box(modifier: Modifier) = Box(modifier, Alignment.TopStart, false) {}
