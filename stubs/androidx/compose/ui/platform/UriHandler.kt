// Stands in for Compose UI's UriHandler (LocalUriHandler's type): opens a URI.
package androidx.compose.ui.platform

interface UriHandler {
    fun openUri(uri: String)
}
