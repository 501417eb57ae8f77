// Stands in for Compose UI text's LinkAnnotation: a link inside an annotated string (Url: a web
// address; a tap goes to its linkInteractionListener, or without one opens the address), and
// LinkInteractionListener.
package androidx.compose.ui.text

abstract class LinkAnnotation {
    abstract val linkInteractionListener: LinkInteractionListener?

    class Url(val url: String, override val linkInteractionListener: LinkInteractionListener? = null) : LinkAnnotation()
}

fun interface LinkInteractionListener {
    fun onClick(link: LinkAnnotation)
}
