// Stands in for Compose foundation's layout modifiers (Padding.kt, Size.kt): padding becomes the
// view's padding, fill / size / width / height become its layout params in the parent.
package androidx.compose.foundation.layout

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal fun View.px(dp: Dp): Int = if (dp.value.isNaN()) 0 else (dp.value * resources.displayMetrics.density).roundToInt()

/**
 * Negative padding is taken as is; Compose's padding throws IllegalArgumentException for a
 * negative value.
 */
private data class PaddingElement(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : ViewModifier {
    override fun apply(view: View) = shift(view, 1)
    override fun reset(view: View) = shift(view, -1)

    private fun shift(view: View, sign: Int) = view.setPaddingRelative(
        view.paddingStart + sign * view.px(start), view.paddingTop + sign * view.px(top),
        view.paddingEnd + sign * view.px(end), view.paddingBottom + sign * view.px(bottom),
    )
}

fun Modifier.padding(all: Dp): Modifier = this then PaddingElement(all, all, all, all)

fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier =
    this then PaddingElement(horizontal, vertical, horizontal, vertical)

fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    this then PaddingElement(start, top, end, bottom)

fun Modifier.padding(paddingValues: PaddingValues): Modifier = this then PaddingElement(
    paddingValues.calculateLeftPadding(LayoutDirection.Ltr), paddingValues.calculateTopPadding(),
    paddingValues.calculateRightPadding(LayoutDirection.Ltr), paddingValues.calculateBottomPadding(),
)

/** Sets the width and/or height params in pixels. */
private data class SizeElement(val width: Dp?, val height: Dp?) : ViewModifier {
    override fun adjust(params: ViewGroup.LayoutParams, container: ViewGroup) {
        // Dp.Unspecified (NaN) gives 0 px here; Compose leaves an unspecified axis unconstrained.
        width?.let { params.width = container.px(it) }
        height?.let { params.height = container.px(it) }
    }
}

/** fillMaxWidth / fillMaxHeight / fillMaxSize: MATCH_PARENT on the filled axes (fraction not shown). */
data class FillElement(val fillWidth: Boolean, val fillHeight: Boolean, val fraction: Float) : ViewModifier {
    override fun adjust(params: ViewGroup.LayoutParams, container: ViewGroup) {
        if (fillWidth) params.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (fillHeight) params.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    companion object {
        fun width(fraction: Float) = FillElement(true, false, fraction)
        fun height(fraction: Float) = FillElement(false, true, fraction)
        fun size(fraction: Float) = FillElement(true, true, fraction)
    }
}

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this then FillElement.width(fraction)

fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this then FillElement.height(fraction)

fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this then FillElement.size(fraction)

fun Modifier.size(size: Dp): Modifier = this then SizeElement(size, size)

fun Modifier.size(width: Dp, height: Dp): Modifier = this then SizeElement(width, height)

fun Modifier.width(width: Dp): Modifier = this then SizeElement(width, null)

fun Modifier.height(height: Dp): Modifier = this then SizeElement(null, height)
