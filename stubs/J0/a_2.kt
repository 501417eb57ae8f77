// Stands in for R8's name of Compose UI's CommitTextCommand: a the text, b newCursorPosition (as in
// InputConnection.commitText, 1 = after the text).
package J0

class a_2(@JvmField val a: String, @JvmField val b: Int) {
    /** The value with the selection replaced by the text and the cursor placed by b. */
    fun applyTo(value: z_2): z_2 {
        val text = value.a.text
        val start = minOf((value.b shr 32).toInt(), value.b.toInt())
        val end = maxOf((value.b shr 32).toInt(), value.b.toInt())
        val cursor = if (b > 0) start + a.length + b - 1 else start + b
        // Compose replaces an active composition first; this never does.
        val result = text.substring(0, start) + a + text.substring(end)
        val clamped = cursor.coerceIn(0, result.length).toLong()
        return z_2(D0.f_2(result), (clamped shl 32) or clamped)
    }
}
