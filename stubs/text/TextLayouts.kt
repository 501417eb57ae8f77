// Stands in for Compose UI text's TextLayoutResult and MultiParagraph (line geometry) under
// invented names in package text, handing on to a real android.text.Layout.
package text

import android.text.Layout

/** Line geometry of laid-out text: the line at a vertical position, a line's top and bottom. */
class TextLines(@JvmField val layout: Layout) {
    fun indexOf(vertical: Float): Int = layout.getLineForVertical(vertical.toInt())
    fun top(line: Int): Float = layout.getLineTop(line).toFloat()
    fun bottom(line: Int): Float = layout.getLineBottom(line).toFloat()
}

/** Laid-out text: its lines, and a line's left and right edge. */
class TextLayout(@JvmField val lines: TextLines) {
    fun left(line: Int): Float = lines.layout.getLineLeft(line)
    fun right(line: Int): Float = lines.layout.getLineRight(line)
}
