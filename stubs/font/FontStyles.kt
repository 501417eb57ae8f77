// Stands in for Compose UI text's FontStyle and FontSynthesis as the merged TypefaceRequest in
// package font holds them: value classes, so plain Ints on the JVM (Java callers pass ints).
// Normal and Italic are the values of androidx.compose.ui.text.font.FontStyle.
package font

typealias FontStyle = Int
typealias FontSynthesis = Int

val Int.Companion.Normal: Int get() = androidx.compose.ui.text.font.FontStyle.Normal.value
val Int.Companion.Italic: Int get() = androidx.compose.ui.text.font.FontStyle.Italic.value
