// Stands in for material3's Typography (baseline type scale) and LocalTypography (also G.v2_2.a,
// material.LocalTypography, TypographyLocals). A Typography is a G.u2_2 (R8's name), which holds
// its styles as D0.L_2 (R8's TextStyle) under R8's letters; here they have their real names.
package androidx.compose.material3

import D0.L_2
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * No letter spacing or font family is set, unlike material3's baseline styles, which carry letter
 * spacing.
 */
private fun style(size: Int, lineHeight: Int, weight: FontWeight = FontWeight.Normal) =
    TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight)

class Typography(
    displayLarge: TextStyle = style(57, 64),
    displayMedium: TextStyle = style(45, 52),
    displaySmall: TextStyle = style(36, 44),
    headlineLarge: TextStyle = style(32, 40),
    headlineMedium: TextStyle = style(28, 36),
    headlineSmall: TextStyle = style(24, 32),
    titleLarge: TextStyle = style(22, 28),
    titleMedium: TextStyle = style(16, 24, FontWeight.Medium),
    titleSmall: TextStyle = style(14, 20, FontWeight.Medium),
    bodyLarge: TextStyle = style(16, 24),
    bodyMedium: TextStyle = style(14, 20),
    bodySmall: TextStyle = style(12, 16),
    labelLarge: TextStyle = style(14, 20, FontWeight.Medium),
    labelMedium: TextStyle = style(12, 16, FontWeight.Medium),
    labelSmall: TextStyle = style(11, 16, FontWeight.Medium),
) : G.u2_2(
    L_2(displayLarge), L_2(displayMedium), L_2(displaySmall), L_2(headlineLarge), L_2(headlineMedium),
    L_2(headlineSmall), L_2(titleLarge), L_2(titleMedium), L_2(titleSmall), L_2(bodyLarge), L_2(bodyMedium),
    L_2(bodySmall), L_2(labelLarge), L_2(labelMedium), L_2(labelSmall),
) {
    val displayLarge: TextStyle get() = a
    val displayMedium: TextStyle get() = b
    val displaySmall: TextStyle get() = c
    val headlineLarge: TextStyle get() = d
    val headlineMedium: TextStyle get() = e
    val headlineSmall: TextStyle get() = f
    val titleLarge: TextStyle get() = g
    val titleMedium: TextStyle get() = h
    val titleSmall: TextStyle get() = i
    val bodyLarge: TextStyle get() = j
    val bodyMedium: TextStyle get() = k
    val bodySmall: TextStyle get() = l
    val labelLarge: TextStyle get() = m
    val labelMedium: TextStyle get() = n
    val labelSmall: TextStyle get() = o
}

val LocalTypography = staticCompositionLocalOf { Typography() }
