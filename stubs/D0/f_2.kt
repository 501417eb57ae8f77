// Stands in for R8's name of androidx.compose.ui.text.AnnotatedString (also text.AnnotatedText and
// AnnotatedString): the text and its links (other spans are not kept); Builder is what
// buildAnnotatedString fills.
package D0

import androidx.compose.ui.text.LinkAnnotation

class f_2(val text: String, val links: List<Link> = emptyList()) : CharSequence {
    /** [item] over text[start, end). */
    class Link(val item: LinkAnnotation, val start: Int, val end: Int)

    class Builder {
        private val text = StringBuilder()
        val links = ArrayList<Link>()
        val length: Int get() = text.length

        fun append(text: String) {
            this.text.append(text)
        }

        fun toAnnotatedString() = f_2(text.toString(), links.toList())
    }

    override val length: Int get() = text.length

    override fun get(index: Int): Char = text[index]

    /**
     * Drops links, unlike AnnotatedString, which keeps spans inside the range.
     */
    override fun subSequence(startIndex: Int, endIndex: Int): f_2 = f_2(text.substring(startIndex, endIndex))

    override fun equals(other: Any?) = other is f_2 && other.text == text

    override fun hashCode() = text.hashCode()

    override fun toString() = text
}
