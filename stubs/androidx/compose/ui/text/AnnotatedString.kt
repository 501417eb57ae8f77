// Stands in for Compose UI text's AnnotatedString (R8's D0.f_2), buildAnnotatedString and withLink.
package androidx.compose.ui.text

typealias AnnotatedString = D0.f_2

fun buildAnnotatedString(builder: D0.f_2.Builder.() -> Unit): AnnotatedString = D0.f_2.Builder().apply(builder).toAnnotatedString()

/** Appends what [block] appends as the text of [link]. */
fun <R : Any> D0.f_2.Builder.withLink(link: LinkAnnotation, block: D0.f_2.Builder.() -> R): R {
    val start = length
    return block().also { links += D0.f_2.Link(link, start, length) }
}
