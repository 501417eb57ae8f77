package com.lannedor.app.share

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareReceiveTest {
    /** Shares [intent] with ShareReceiveActivity and returns the intent it started. */
    private fun share(intent: Intent): Intent {
        val activity = Robolectric.buildActivity(ShareReceiveActivity::class.java, intent).setup().get()
        // The started intent is what the share forwards; the receiving activity itself shows
        // nothing checked here.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun textAndVCardSharesForwardToMainActivity() {
        // Whitespace at both ends is trimmed from the shared text.
        val text = share(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "  Meet at 6 \n"))
        assertEquals("com.lannedor.app.MainActivity", text.component?.className)
        // CLEAR_TOP with SINGLE_TOP delivers the share to a MainActivity already on top instead of
        // stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, text.flags)
        assertEquals("Meet at 6", text.getStringExtra("share_forward_text"))

        val vcard = "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Mokoena;Thandi;;;\r\nFN:Thandi Mokoena\r\n" +
            "TEL;TYPE=CELL:082 555 0101\r\nTEL;TYPE=WORK:011 555 0000\r\nEMAIL;TYPE=INTERNET:thandi@example.org\r\nEND:VCARD\r\n"
        val uri = Uri.parse("content://com.lannedor.test.share/thandi.vcf")
        // The test resolver serves the vCard bytes for this URI.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, vcard.byteInputStream())
        val card = share(Intent(Intent.ACTION_SEND).setType("text/x-vcard").putExtra(Intent.EXTRA_STREAM, uri))
        assertEquals("com.lannedor.app.MainActivity", card.component?.className)
        // The forwarded text is the full name, each phone number in order, then the email, one per
        // line. N is not used.
        assertEquals("Thandi Mokoena\n082 555 0101\n011 555 0000\nthandi@example.org", card.getStringExtra("share_forward_text"))
    }
}
