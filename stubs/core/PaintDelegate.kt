// Stands in for Compose UI graphics' AndroidPaint under an invented name: Compose-style setters
// (style, stroke join and cap, blend mode as Compose's ints) on a real android.graphics.Paint.
package core

import android.graphics.BlendMode
import android.graphics.Paint
import android.graphics.Shader

class PaintDelegate(@JvmField val paint: Any) {
    private val target: Paint get() = paint as Paint

    /** 1 is Stroke, anything else Fill. */
    fun setStyle(style: Int) {
        target.style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    fun setStrokeWidth(width: Float) {
        target.strokeWidth = width
    }

    /** 0 Miter, 1 Round, 2 Bevel. */
    fun setStrokeJoin(join: Int) {
        target.strokeJoin = when (join) { 1 -> Paint.Join.ROUND; 2 -> Paint.Join.BEVEL; else -> Paint.Join.MITER }
    }

    /** 0 Butt, 1 Round, 2 Square. */
    fun setStrokeCap(cap: Int) {
        target.strokeCap = when (cap) { 1 -> Paint.Cap.ROUND; 2 -> Paint.Cap.SQUARE; else -> Paint.Cap.BUTT }
    }

    fun setShader(shader: Shader?) {
        target.shader = shader
    }

    /** Compose's blend modes are numbered in the order of android.graphics.BlendMode. */
    fun setBlendMode(mode: Int) {
        // Needs API 29 here; Compose's AndroidPaint falls back to PorterDuff modes below that.
        target.blendMode = BlendMode.values().getOrNull(mode) ?: BlendMode.SRC_OVER
    }
}
