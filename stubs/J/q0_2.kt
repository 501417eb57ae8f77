// Stands in for R8's name of Compose foundation's TextFieldKeyInput command lambda: applies key
// command `command` (KeyCommand ordinal + 1) to a prepared selection. Commands this stand-in cannot
// serve (clipboard, undo/redo, character palette, line breaks in a single-line field) clear result,
// so the key counts as not handled.
package J

import B.A0_2
import kotlin.jvm.internal.Ref
import x.o0_2

class q0_2(private val command: Int, private val input: o0_2, private val result: Ref.BooleanRef) : (A0_2) -> Unit {
    override fun invoke(s: A0_2) {
        val collapsed = s.start == s.end
        val low = minOf(s.start, s.end)
        val high = maxOf(s.start, s.end)
        when (command - 1) {
            // Moves by one UTF-16 unit, unlike Compose, which steps by whole characters and
            // follows text direction.
            0 -> s.moveTo(if (collapsed) s.end - 1 else low, false)
            1 -> s.moveTo(if (collapsed) s.end + 1 else high, false)
            2 -> s.moveTo(s.nextWord(s.end), false)
            3 -> s.moveTo(s.previousWord(s.end), false)
            4 -> s.moveTo(s.nextParagraph(s.end), false)
            5 -> s.moveTo(s.previousParagraph(s.end), false)
            6, 8 -> s.moveTo(s.lineStart(s.end), false)
            7, 9 -> s.moveTo(s.lineEnd(s.end), false)
            10 -> s.moveTo(s.verticalMove(s.end, -1), false)
            11 -> s.moveTo(s.verticalMove(s.end, 1), false)
            12, 14 -> s.moveTo(0, false)
            13, 15 -> s.moveTo(s.length, false)
            19 -> s.deleteTo(s.end - 1)
            20 -> s.deleteTo(s.end + 1)
            21 -> s.deleteTo(s.previousWord(s.end))
            22 -> s.deleteTo(s.nextWord(s.end))
            23 -> s.deleteTo(s.lineStart(s.end))
            24 -> s.deleteTo(s.lineEnd(s.end))
            25 -> s.select(0, s.length)
            26 -> s.moveTo(s.end - 1, true)
            27 -> s.moveTo(s.end + 1, true)
            28 -> s.moveTo(s.verticalMove(s.end, -1), true)
            29 -> s.moveTo(s.verticalMove(s.end, 1), true)
            30, 32 -> s.moveTo(0, true)
            31, 33 -> s.moveTo(s.length, true)
            34 -> s.moveTo(s.previousWord(s.end), true)
            35 -> s.moveTo(s.nextWord(s.end), true)
            36 -> s.moveTo(s.nextParagraph(s.end), true)
            37 -> s.moveTo(s.previousParagraph(s.end), true)
            38, 40 -> s.moveTo(s.lineStart(s.end), true)
            39, 41 -> s.moveTo(s.lineEnd(s.end), true)
            42 -> s.moveTo(s.end, false)
            43 -> if (input.e) result.element = false else s.replace(low, high, "\n")
            44 -> if (input.e) result.element = false else s.replace(low, high, "\t")
            else -> result.element = false
        }
    }
}
