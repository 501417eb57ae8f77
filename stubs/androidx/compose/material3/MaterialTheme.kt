// Stands in for material3's MaterialTheme (the composable and the object reading the current
// colorScheme and typography) and ExperimentalMaterial3Api. The theme provides its colour scheme
// and typography to everything inside it; containers (Scaffold, Surface, buttons …) derive their
// content colour from the scheme, and Text takes that colour unless given one.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterial3Api

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable get() = LocalColorScheme.current

    val typography: Typography
        @Composable get() = LocalTypography.current
}

@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit,
) {
    // Unlike material3's MaterialTheme, this provides no bodyLarge default text style.
    CompositionLocalProvider(LocalColorScheme provides colorScheme, LocalTypography provides typography, content = content)
}
