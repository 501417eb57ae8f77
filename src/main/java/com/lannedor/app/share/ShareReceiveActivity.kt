package com.lannedor.app.share

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.lannedor.app.MainActivity
import textreader.readTextFromUri

/**
 * Receives shared text, streams or vCards and forwards the extracted text
 * to [MainActivity].
 */
class ShareReceiveActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A blank EXTRA_TEXT or EXTRA_SUBJECT falls through to the next source. The final result
        // is trimmed, and blank becomes null.
        val sharedText = intent?.let { incoming ->
            // Try EXTRA_TEXT first (plain-text shares).
            incoming.getStringExtra(Intent.EXTRA_TEXT)
                ?.takeIf { it.isNotBlank() }
                // Fall back to reading an EXTRA_STREAM URI — some
                // senders attach the payload as a stream URI instead
                // of EXTRA_TEXT.
                ?: readTextFromUri(this, incoming.streamUri())
                // vCard or text file intent with data URI (no EXTRA_STREAM).
                ?: (
                    if (
                        incoming.type.equals("text/vcard", ignoreCase = true) ||
                        incoming.type.equals("text/x-vcard", ignoreCase = true) ||
                        incoming.type.equals("text/plain", ignoreCase = true)
                    ) {
                        // The data URI is read only for these vCard and plain-text types.
                        readTextFromUri(this, incoming.data)
                    } else {
                        null
                    }
                    )
                // Last resort: the subject line.
                ?: incoming.getStringExtra(Intent.EXTRA_SUBJECT)?.takeIf { it.isNotBlank() }
        }?.trim()?.takeIf { it.isNotBlank() }

        // Condense vCard contents to the name, phone numbers and emails.
        val formattedText = sharedText?.let { raw ->
            if (raw.startsWith("BEGIN:VCARD", ignoreCase = true)) {
                // (?im) makes ^ and $ match at each line, case-insensitively. Only the first FN
                // line is used.
                val nameMatch = Regex("(?im)^FN:(.+)$").find(raw)
                val name = nameMatch?.groupValues?.get(1)?.trim()

                // [^:]* skips parameters, so "TEL;TYPE=CELL:555" yields "555".
                val phones = Regex("(?im)^TEL[^:]*:(.+)$")
                    .findAll(raw)
                    .map { it.groupValues[1].trim() }
                    .filter { it.isNotBlank() }
                    .toList()

                val emails = Regex("(?im)^EMAIL[^:]*:(.+)$")
                    .findAll(raw)
                    .map { it.groupValues[1].trim() }
                    .filter { it.isNotBlank() }
                    .toList()

                // Entries are separated by newlines with no leading newline. If nothing matched,
                // the raw vCard text is forwarded.
                buildString {
                    name?.let { append(it) }
                    phones.forEach { phone ->
                        if (isNotEmpty()) append('\n')
                        append(phone)
                    }
                    emails.forEach { email ->
                        if (isNotEmpty()) append('\n')
                        append(email)
                    }
                }.ifBlank { raw }
            } else {
                raw
            }
        }

        val launch = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TOP | SINGLE_TOP: if MainActivity is already in the
            // back stack, reuse it instead of stacking a duplicate.
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP,
            )
            // Without text, MainActivity still launches, just without the extra.
            if (formattedText != null) {
                putExtra("share_forward_text", formattedText)
            }
        }
        startActivity(launch)
        // Finishing keeps this activity out of the back stack.
        finish()
    }
}

/**
 * The typed getParcelableExtra exists only from API 33.
 */
private fun Intent.streamUri(): Uri? =
    if (Build.VERSION.SDK_INT >= 33) {
        getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
    }
