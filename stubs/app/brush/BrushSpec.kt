// Stands in for Compose UI text's TextForegroundStyle under an invented name (app.brush.BrushStyle
// implements it for a brush): the brush, its alpha and the colour as packed (durationMillis).
package app.brush

interface BrushSpec {
    val brush: androidx.compose.ui.graphics.Brush?
    val alpha: Float
    val durationMillis: Long
}
