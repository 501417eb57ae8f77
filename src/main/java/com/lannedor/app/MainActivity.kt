/*
 * Hosts the Compose MainScreen and turns intents into four pending requests: a number to call
 * back, an SMS recipient, text to forward and a message thread id. Each is Compose state, so
 * MainScreen recomposes when it changes and clears it through the matching handled callback,
 * making each request act once. onNewIntent reruns the same parsing, so an intent arriving while
 * the activity runs replaces all four values.
 */
package com.lannedor.app

import android.content.Intent
import android.os.Bundle
import app.di.ComponentActivityBase
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.prefs.AppPreferences
import app.ui.MainScreen

@AndroidEntryPoint
class MainActivity : ComponentActivityBase() {

    @Inject
    lateinit var appPreferences: AppPreferences

    internal val missedCallNumber = mutableStateOf<String?>(null)
    internal val smsAddress = mutableStateOf<String?>(null)
    internal val shareForwardText = mutableStateOf<String?>(null)
    internal val messageThreadId = mutableStateOf<Long?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Parsed before setContent so the first composition already sees the launch request.
        setInitialDeepLinkFromIntent(intent)
        setContent {
            LannedorTheme {
                val missedCall by missedCallNumber
                val preFillAddress by smsAddress
                val forwardText by shareForwardText
                val threadId by messageThreadId
                // Clearing the address also drops the forward text, so a forward is discarded once
                // the recipient has been consumed.
                MainScreen(
                    missedCallNumber = missedCall,
                    onMissedCallNumberHandled = {
                        missedCallNumber.value = null
                    },
                    composeAddress = preFillAddress,
                    forwardText = forwardText,
                    onForwardTextHandled = {
                        shareForwardText.value = null
                    },
                    onComposeAddressHandled = {
                        smsAddress.value = null
                        shareForwardText.value = null
                    },
                    threadId = threadId,
                    onThreadIdHandled = {
                        messageThreadId.value = null
                    }
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so getIntent returns this newest intent rather than the one that started the
        // activity.
        setIntent(intent)
        // All four values are overwritten, so a new intent lacking an extra also clears any
        // request still pending from the previous one.
        setInitialDeepLinkFromIntent(intent)
    }

    private fun setInitialDeepLinkFromIntent(intent: Intent?) {
        // An explicit "missed_call_number" extra wins; otherwise a DIAL or VIEW intent's tel: URI
        // supplies the number, so "tel:555" yields "555". Blank or whitespace-only values become
        // null.
        missedCallNumber.value = intent
            ?.getStringExtra("missed_call_number")
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?: intent
                ?.takeIf {
                    // Only the tel: fallback checks the action; the SMS fallback below accepts a
                    // matching scheme on any action.
                    it.action == Intent.ACTION_DIAL ||
                        it.action == Intent.ACTION_VIEW
                }
                ?.data
                ?.takeIf { it.scheme == "tel" }
                ?.schemeSpecificPart
                ?.takeIf { it.isNotBlank() }

        // Falls back to the URI's scheme-specific part cut at the first ';' and trimmed, so
        // "smsto:555 ;x" yields "555".
        smsAddress.value = intent
            ?.getStringExtra("sms_address")
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?: intent
                ?.data
                ?.takeIf { it.scheme in smsSchemes }
                ?.schemeSpecificPart
                ?.substringBefore(';')
                ?.trim()
                ?.takeIf { it.isNotBlank() }

        shareForwardText.value = intent
            ?.getStringExtra("share_forward_text")
            ?.trim()
            ?.takeIf { it.isNotBlank() }

        // A missing extra returns the -1 default, so it and any zero or negative id become null.
        messageThreadId.value = intent
            ?.getLongExtra("message_thread_id", -1L)
            ?.takeIf { it > 0L }
    }

    // URI schemes whose scheme-specific part carries the SMS recipient address.
    companion object {
        private val smsSchemes = setOf("sms", "smsto", "mms", "mmsto")
    }
}
