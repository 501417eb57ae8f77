package textreader

import android.content.Context
import android.net.Uri

/**
 * Reads the content at [uri] through the content resolver as UTF-8 text (a leading byte-order mark
 * dropped). Returns null when there is no URI or it cannot be opened or read.
 */
fun readTextFromUri(context: Context, uri: Uri?): String? {
    if (uri == null) return null
    return try {
        // A null stream from openInputStream gives null. The whole content is read into memory.
        context.contentResolver.openInputStream(uri)?.use { stream ->
            stream.bufferedReader(Charsets.UTF_8).readText().removePrefix("\uFEFF")
        }
    } catch (e: Exception) {
        // Any exception while opening or reading gives null instead of propagating.
        null
    }
}
