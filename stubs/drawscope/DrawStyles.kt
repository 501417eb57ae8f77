// Stands in for Compose UI's DrawStyle, Fill and Stroke under invented names in package drawscope.
package drawscope

sealed class DrawStyle

object Fill : DrawStyle()

/** join: 0 Miter, 1 Round, 2 Bevel; cap: 0 Butt, 1 Round, 2 Square. */
data class Stroke(val width: Float = 0f, val miter: Float = 4f, val cap: Int = 0, val join: Int = 0) : DrawStyle()
