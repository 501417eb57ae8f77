// Stands in for R8's holder of Compose foundation's stylus handwriting bounds: a the vertical and b
// the horizontal extent (in dp) by which a text field's handwriting area reaches past it.
package androidx.compose.foundation.text.handwriting

object a_2 {
    @JvmField val a: Float = 40f
    @JvmField val b: Float = 10f
}
