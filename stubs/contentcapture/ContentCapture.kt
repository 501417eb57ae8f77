// Stands in for androidx.core's content-capture helpers (ViewCompat.setImportantForContentCapture,
// View.getContentCaptureSession, ContentCaptureSessionCompat) under invented names in package
// contentcapture, handing on to the real ones.
package contentcapture

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.core.view.ViewCompat

object ContentCaptureCompat {
    @JvmStatic
    fun setMode(view: View, mode: Int) = ViewCompat.setImportantForContentCapture(view, mode)
}

object ContentCaptureHelper {
    @JvmStatic
    fun getSession(view: View): ContentCaptureSession? = view.contentCaptureSession
}

class ContentCaptureSessionCompat(session: ContentCaptureSession, view: View) {
    val compat: androidx.core.view.contentcapture.ContentCaptureSessionCompat =
        androidx.core.view.contentcapture.ContentCaptureSessionCompat.toContentCaptureSessionCompat(session, view)
}
