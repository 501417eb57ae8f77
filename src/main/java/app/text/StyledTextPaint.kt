/*
 * Extends Android's TextPaint with setters that take drawing values (draw style, shadow,
 * decoration, brush, color, blend mode) and apply them to the paint. The draw-style, shadow,
 * decoration and blend-mode setters skip work when the new value equals the stored one, and the
 * first three ignore null. A null brush clears the shader instead. Shader brushes are cached with
 * the size they were built for. A lazily created PaintDelegate wrapping this paint applies stroke,
 * shader and blend-mode settings.
 */
package app.text

import core.PaintDelegate
import runtime.ComposeState
import runtime.StateFactory
import util.AlphaUtils
import androidx.compose.ui.text.style.TextDecoration
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import geometry.Offset
import geometry.Size
import androidx.compose.ui.graphics.Brush
import graphics.ColorUtils
import graphics.Shadow
import androidx.compose.ui.graphics.ShaderBrush
import graphics.SolidColor
import drawscope.DrawStyle
import drawscope.Fill
import drawscope.Stroke

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * Stays null until getPaintDelegate first runs.
     */
    @JvmField
    var paintDelegate: PaintDelegate? = null
    @JvmField
    var textDecoration: TextDecoration? = null
    @JvmField
    var blendMode = 0
    /**
     * shader, shaderSize and shaderState form one cache: the brush, the size its shader was made
     * for, and the state holding that shader. Every clearing path resets all three together.
     */
    @JvmField
    var shader: Brush? = null
    @JvmField
    var shaderSize: Size? = null
    @JvmField
    var shaderState: ComposeState<*>? = null
    @JvmField
    var drawStyle: DrawStyle? = null
    @JvmField
    var shadow: Shadow? = null

    fun setDrawStyle(h: DrawStyle?) {
        when {
            h == null -> return
            drawStyle != h -> {
                drawStyle = h
                // Fill sets the style on this paint directly. A Stroke goes through the delegate
                // with width, miter, join and cap, and any path effect is removed. Other DrawStyle
                // types are only recorded.
                if (h == Fill) {
                    style = Paint.Style.FILL
                } else if (h is Stroke) {
                    getPaintDelegate().setStyle(1)
                    getPaintDelegate().setStrokeWidth(h.width)
                    (getPaintDelegate().paint as Paint).strokeMiter = h.miter
                    getPaintDelegate().setStrokeJoin(h.join)
                    getPaintDelegate().setStrokeCap(h.cap)
                    (getPaintDelegate().paint as Paint).pathEffect = null
                }
            }
        }
    }

    fun setShadow(d: Shadow?) {
        when {
            d == null -> return
            shadow != d -> {
                shadow = d
                if (d == Shadow.None) {
                    clearShadowLayer()
                } else {
                    val d1 = d
                    val c = d1.radius
                    // Paint.setShadowLayer drops the shadow when the radius is 0, so the smallest
                    // positive float is used to keep a hard-edged shadow. The offset is unpacked
                    // into x and y.
                    setShadowLayer(
                        if (c == 0.0f) Float.MIN_VALUE else c, Offset.x(d1.offset), Offset.y(
                            d1.offset
                        ), ColorUtils.toArgb(d1.color)
                    )
                }
            }
        }
    }

    fun setTextDecoration(b: TextDecoration?) {
        when {
            b == null -> return
            textDecoration != b -> {
                textDecoration = b
                // bit 1: underline, bit 2: line-through
                val mask = b.mask
                // OR-ing a bit leaves the mask unchanged only if that bit was already set. Mask 3
                // sets both flags, mask 2 sets only strike-through, and mask 0 sets neither.
                isUnderlineText = (mask or 1) == mask
                isStrikeThruText = (mask or 2) == mask
            }
        }
    }

    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        when {
            // Clears the whole shader cache and removes the shader from the paint; the color is
            // left as it was.
            brush == null -> when {
                else -> {
                    shaderState = null
                    shader = null
                    shaderSize = null
                    setShader(null)
                }
            }
            // Alpha is folded into the color here; setSolidColor then drops any cached shader.
            brush is SolidColor -> setSolidColor(AlphaUtils.multiplyAlpha(alpha, brush.color))
            brush is ShaderBrush -> {
                // The cache is reused only when the same brush comes with the same size. For
                // example, the same brush at a new size rebuilds the shader.
                val c = if (shader == brush) {
                    shaderSize?.let { Size.equalsPacked(it.packedValue, size) } ?: false
                } else {
                    false
                }
                when {
                    // 9205357640488583168L is the packed size with both dimensions NaN (unspecified)
                    !c -> when {
                        // For that size no new state is created, and whatever shaderState already
                        // holds is applied below.
                        size != 9205357640488583168L -> {
                            shader = brush
                            shaderSize = Size(size)
                            // The shader is built inside the factory's block, with this call's
                            // size captured.
                            shaderState = StateFactory.create { brush.createShader(size) }
                        }
                    }
                }
                // If shaderState is null here, the delegate receives a null shader.
                getPaintDelegate().setShader(shaderState?.value as Shader?)
                applyAlpha(alpha)
            }
        }
    }

    fun setSolidColor(a: Long) {
        when {
            // The value 16L returns early, leaving the color and any shader unchanged. Any other
            // value sets the ARGB color and clears the shader cache.
            a == 16L -> return
            else -> {
                color = ColorUtils.toArgb(a)
                shaderState = null
                shader = null
                shaderSize = null
                setShader(null)
            }
        }
    }

    fun setBlendMode(a: Int) {
        when {
            // Equality is decided by ColorUtils.blendModeEquals. The field is updated only after
            // the delegate has received the new mode.
            ColorUtils.blendModeEquals(
                a,
                blendMode
            ) -> return
            else -> {
                getPaintDelegate().setBlendMode(a)
                blendMode = a
            }
        }
    }

    fun getPaintDelegate(): PaintDelegate {
        // Creates the delegate around this paint on the first call and caches it, so later calls
        // share one instance.
        return paintDelegate ?: PaintDelegate(this).also { paintDelegate = it }
    }
}
