// Stands in for Compose UI graphics' Brush, SolidColor, ShaderBrush and RectangleShape. The one
// solid-colour class is c0.S_2 (R8's name, constructed from Java with a packed colour); SolidColor
// is its Kotlin face.
package androidx.compose.ui.graphics

import android.graphics.Shader

abstract class Brush

/** A brush painting with the shader it makes for a size (packed as in Compose's Size). */
abstract class ShaderBrush : Brush() {
    abstract fun createShader(size: Long): Shader
}

class SolidColor(val value: Color) : c0.S_2(value.value.toLong())

object RectangleShape : Shape {
    override fun toString() = "RectangleShape"
}
