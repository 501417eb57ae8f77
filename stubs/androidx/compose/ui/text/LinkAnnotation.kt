// Stands in for Compose UI text's LinkAnnotation: a link inside an annotated string (Url: a web
// address).
package androidx.compose.ui.text

abstract class LinkAnnotation {
    class Url(val url: String) : LinkAnnotation()
}
