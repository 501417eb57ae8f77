// Stands in for R8's name of Compose foundation's TextFieldPreparedSelection: a working copy of a
// field's text (g) and selection (f, packed start << 32 | end) that key commands move and edit.
// Lines are the text's hard line breaks (no layout is measured here).
package B

import D0.f_2
import J0.t_2
import J0.z_2
import x.z0_2

class A0_2(value: z_2, @JvmField val offsetMapping: t_2, @JvmField val layoutResult: z0_2, @JvmField val state: I0_2) {
    @JvmField
    var g: f_2 = value.a

    @JvmField
    var f: Long = value.b

    private val text: String get() = g.text
    val start: Int get() = (f shr 32).toInt()
    val end: Int get() = f.toInt()

    fun select(start: Int, end: Int) {
        f = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    }

    /** Moves the cursor to offset, or with extend moves only the selection's end there. */
    fun moveTo(offset: Int, extend: Boolean) {
        val target = offset.coerceIn(0, text.length)
        if (extend) select(start, target) else select(target, target)
        if (!extend) state.a = null
    }

    /** Replaces from..to with insert and puts the cursor after it. */
    fun replace(from: Int, to: Int, insert: String) {
        g = f_2(text.substring(0, from) + insert + text.substring(to))
        val cursor = from + insert.length
        select(cursor, cursor)
    }

    /** Deletes the selection when there is one, otherwise from end to target. */
    fun deleteTo(target: Int) {
        val from = if (start != end) minOf(start, end) else minOf(end, target.coerceIn(0, text.length))
        val to = if (start != end) maxOf(start, end) else maxOf(end, target.coerceIn(0, text.length))
        replace(from, to, "")
    }

    /**
     * Words are letter-or-digit runs here; Compose takes word bounds from the text layout instead.
     */
    fun nextWord(offset: Int): Int {
        var i = offset
        while (i < text.length && !text[i].isLetterOrDigit()) i++
        while (i < text.length && text[i].isLetterOrDigit()) i++
        return i
    }

    fun previousWord(offset: Int): Int {
        var i = offset
        while (i > 0 && !text[i - 1].isLetterOrDigit()) i--
        while (i > 0 && text[i - 1].isLetterOrDigit()) i--
        return i
    }

    fun lineStart(offset: Int): Int = text.lastIndexOf('\n', offset - 1) + 1

    fun lineEnd(offset: Int): Int = text.indexOf('\n', offset).let { if (it < 0) text.length else it }

    /** The offset one line up (lines = -1) or down (1) at the same column, clamped to that line. */
    fun verticalMove(offset: Int, lines: Int): Int {
        // Keeps the column in characters and never reads state.a, where Compose caches an x
        // position.
        val column = offset - lineStart(offset)
        val targetStart = if (lines < 0) {
            val start = lineStart(offset)
            if (start == 0) return 0
            lineStart(start - 1)
        } else {
            val end = lineEnd(offset)
            if (end == text.length) return text.length
            end + 1
        }
        return minOf(targetStart + column, lineEnd(targetStart))
    }

    fun nextParagraph(offset: Int): Int = lineEnd(if (offset < text.length && text[offset] == '\n') offset + 1 else offset)

    fun previousParagraph(offset: Int): Int = lineStart(if (offset > 0 && text[offset - 1] == '\n') offset - 1 else offset)

    val length: Int get() = text.length
}
