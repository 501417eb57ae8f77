// Stands in for R8's name of androidx.compose.ui.text.AnnotatedString (also text.AnnotatedText):
// the text (spans are not kept here).
package D0

class f_2(val text: String) : CharSequence {
    override val length: Int get() = text.length

    override fun get(index: Int): Char = text[index]

    override fun subSequence(startIndex: Int, endIndex: Int): f_2 = f_2(text.substring(startIndex, endIndex))

    override fun equals(other: Any?) = other is f_2 && other.text == text

    override fun hashCode() = text.hashCode()

    override fun toString() = text
}
