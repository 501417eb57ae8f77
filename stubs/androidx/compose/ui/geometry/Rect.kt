// Stands in for Compose UI's geometry Rect (a rectangle in pixels).
package androidx.compose.ui.geometry

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)
