// Stands in for Compose UI's Offset (a point in pixels).
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float)
