// Stands in for material3's CircularProgressIndicator (indeterminate; G.N1_2.a is R8's name) and
// HorizontalDivider (G.P1_2.c, material.MaterialComponents.divider). The indicator is an
// indeterminate ProgressBar tinted with its colour, 40dp unless the modifier sizes it; the divider
// a full-width View of its thickness on its colour.
package androidx.compose.material3

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.emitView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    strokeWidth: Dp = 4.dp,
) = CircularProgressIndicator(modifier, color.packed, strokeWidth.value, 0L, 0, currentComposer, 0, 0x18)

/** Compiled form (R8: G.N1_2.a); stroke width, track colour and stroke cap are not drawn. */
fun CircularProgressIndicator(
    modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
    changed: Int, default: Int,
) {
    // Stroke width, track colour and stroke cap are ignored in this stub; material3's indicator
    // draws its arc with them (4dp stroke by default).
    val shown = colorArg(color, default.isDefault(1)) { composer.consume(LocalColorScheme).primary }
    val sized = Modifier.size(40.dp).then((if (default.isDefault(0)) null else modifier) ?: Modifier)
    emitView(composer, { ctx -> ProgressBar(ctx).also { it.isIndeterminate = true } }, sized, { view ->
        view.indeterminateTintList = ColorStateList.valueOf(shown.toArgb())
    })
}

@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
) = HorizontalDivider(modifier, thickness.value, color.packed, currentComposer, 0, 0)

/** Compiled form with the colour as a Color (androidx-named compiled callers). */
fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, default: Int) =
    HorizontalDivider(modifier, thickness, color.packed, composer, changed, default)

/** Compiled form (JVM shape: the colour packed). */
@JvmName("HorizontalDivider")
fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
    val shown = colorArg(color, default.isDefault(2)) { composer.consume(LocalColorScheme).outlineVariant }
    val height = if (default.isDefault(1) || thickness.isNaN()) 1.dp else thickness.dp
    val sized = Modifier.fillMaxWidth().then((if (default.isDefault(0)) null else modifier) ?: Modifier).height(height)
    emitView(composer, { ctx -> View(ctx) }, sized, { view -> view.setBackgroundColor(shown.toArgb()) })
}
