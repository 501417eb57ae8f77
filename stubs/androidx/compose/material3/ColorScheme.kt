// Stands in for material3's ColorScheme, lightColorScheme / darkColorScheme (baseline colours),
// contentColorFor and LocalColorScheme (also G.O_2.a, material.LocalColors, ThemeLocals). A
// ColorScheme is a G.M_2 (R8's name, colours as longs under R8's letters and invented names);
// here its colours are Colors under their real names and the letters s and A that
// androidx-named compiled callers read.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

class ColorScheme(
    val primary: Color,
    val onPrimary: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val error: Color,
    val onError: Color,
    val outline: Color,
    val outlineVariant: Color,
) : G.M_2(
    primary.packed, background.packed, onBackground.packed, onSurface.packed, surfaceVariant.packed,
    onSurfaceVariant.packed, error.packed, outline.packed, outlineVariant.packed,
) {
    /** onSurfaceVariant (R8's letter, as a Color). */
    val s: Color get() = onSurfaceVariant

    /** outline (R8's letter, as a Color). */
    val A: Color get() = outline

    /** The colour for content on [container]: its "on" colour, or Unspecified for other colours. */
    fun contentColorFor(container: Color): Color = when (container) {
        primary -> onPrimary
        background -> onBackground
        surface -> onSurface
        surfaceVariant -> onSurfaceVariant
        error -> onError
        else -> Color.Unspecified
    }
}

internal val Color.packed: Long get() = value.toLong()

/** A packed colour (R8-form argument) as a Color. */
internal fun colorOf(packed: Long): Color = Color(packed.toULong())

fun lightColorScheme(
    primary: Color = Color(0xFF6750A4),
    onPrimary: Color = Color(0xFFFFFFFF),
    background: Color = Color(0xFFFFFBFE),
    onBackground: Color = Color(0xFF1C1B1F),
    surface: Color = Color(0xFFFFFBFE),
    onSurface: Color = Color(0xFF1C1B1F),
    surfaceVariant: Color = Color(0xFFE7E0EC),
    onSurfaceVariant: Color = Color(0xFF49454F),
    error: Color = Color(0xFFB3261E),
    onError: Color = Color(0xFFFFFFFF),
    outline: Color = Color(0xFF79747E),
    outlineVariant: Color = Color(0xFFCAC4D0),
) = ColorScheme(
    primary, onPrimary, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, error,
    onError, outline, outlineVariant,
)

fun darkColorScheme(
    primary: Color = Color(0xFFD0BCFF),
    onPrimary: Color = Color(0xFF381E72),
    background: Color = Color(0xFF1C1B1F),
    onBackground: Color = Color(0xFFE6E1E5),
    surface: Color = Color(0xFF1C1B1F),
    onSurface: Color = Color(0xFFE6E1E5),
    surfaceVariant: Color = Color(0xFF49454F),
    onSurfaceVariant: Color = Color(0xFFCAC4D0),
    error: Color = Color(0xFFF2B8B5),
    onError: Color = Color(0xFF601410),
    outline: Color = Color(0xFF938F99),
    outlineVariant: Color = Color(0xFF49454F),
) = ColorScheme(
    primary, onPrimary, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, error,
    onError, outline, outlineVariant,
)

val LocalColorScheme = staticCompositionLocalOf { lightColorScheme() }

/** The content colour for [backgroundColor] in the current scheme, else the current content colour. */
@Composable
fun contentColorFor(backgroundColor: Color): Color =
    MaterialTheme.colorScheme.contentColorFor(backgroundColor).takeIf { it != Color.Unspecified }
        ?: LocalContentColor.current
