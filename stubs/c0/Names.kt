// Stands in for Compose UI graphics classes under invented names in package c0: Brush,
// BrushShader (ShaderBrush).
package c0

typealias Brush = androidx.compose.ui.graphics.Brush
typealias BrushShader = androidx.compose.ui.graphics.ShaderBrush
