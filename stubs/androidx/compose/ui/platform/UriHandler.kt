// Stands in for Compose UI's UriHandler (LocalUriHandler's type) and AndroidUriHandler, the one a
// ComposeView provides: opens a URI with ACTION_VIEW.
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri

interface UriHandler {
    fun openUri(uri: String)
}

class AndroidUriHandler(private val context: Context) : UriHandler {
    /**
     * When no app takes the URI this throws ActivityNotFoundException; Compose's handler rethrows
     * it as IllegalArgumentException.
     */
    override fun openUri(uri: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
}
