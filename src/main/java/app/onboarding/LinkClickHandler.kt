/*
 * Opens the URL of a clicked link annotation through the Compose UriHandler. Both kind branches
 * cast the annotation to LinkAnnotation.Url, so any other annotation type throws
 * ClassCastException.
 */
package app.onboarding

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.LinkAnnotation

class LinkClickHandler(private val handler: UriHandler, private val kind: Int) {
    fun handleLink(link: LinkAnnotation) {
        when (kind) {
            0 -> {
                val url = link as LinkAnnotation.Url
                handler.openUri(url.url)
            }
            else -> {
                val url = link as LinkAnnotation.Url
                handler.openUri(url.url)
            }
        }
    }
}
