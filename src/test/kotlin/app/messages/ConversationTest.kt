package app.messages

import android.app.Application
import android.content.ContentUris
import android.os.Looper
import android.provider.Telephony
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import app.blocking.CallStatus
import app.blocking.SmsThreadRepository
import app.contacts.permissions.PermissionUtils
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phone.PhoneProviders
import phone.PhoneSeed

/**
 * The conversation screen's view model (VM 6) without its UI: it opens a seeded thread by the nav
 * argument threadId, shows its messages and marks them read, and sends a reply that the phone
 * stores as sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Runs the main looper (the view model's dispatcher) until the state passes [test]. */
    private fun ContactsScreenParams.awaitState(test: (MessageThreadUiState) -> Boolean): MessageThreadUiState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            uiState.value.takeIf(test)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("state never came: ${uiState.value}")
    }

    private fun column(id: Long, column: String): Int =
        app.contentResolver.query(ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id), arrayOf(column), null, null, null)!!
            .use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun opensThreadMarksItReadAndSendsReply() {
        shadowOf(app).grantPermissions(*PermissionUtils.permissionNames)
        PhoneProviders.install()
        PhoneSeed.addContact(app, "Thandi", "0825550101")
        val first = PhoneSeed.addSms(app, "0825550101", "Are you coming?", read = false, date = 1_000)
        val second = PhoneSeed.addSms(app, "0825550101", "I'm at the gate", read = false, date = 2_000)
        val threadId = PhoneSeed.threadOf(app, "0825550101")
        val repository = AppComponent(app).smsThreadRepositoryProvider.get() as SmsThreadRepository
        val store = ViewModelStore()
        val viewModel = ContactsScreenParams(SavedStateHandle(mapOf("threadId" to threadId)), app, repository)
        store.put("conversation", viewModel)
        try {
            var state = viewModel.awaitState { it.messages.size == 2 }
            assertEquals("0825550101" to "Thandi", state.address to state.displayName)
            assertEquals(listOf("Are you coming?", "I'm at the gate"), state.messages.map { it.body })
            assertEquals(listOf(1, 1), listOf(first, second).map { column(it, Telephony.Sms.READ) })

            viewModel.onComposeTextChange("  On my way  ")
            viewModel.sendMessage()
            state = viewModel.awaitState { it.messages.size == 3 && !it.isSending }
            val reply = state.messages.last()
            assertEquals(listOf("On my way", true, CallStatus.Sent, threadId), listOf(reply.body, reply.isOutgoing, reply.deliveryStatus, reply.threadId))
            assertEquals("", state.composeText)
            assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, column(reply.id, Telephony.Sms.TYPE))
        } finally {
            store.clear()
        }
    }
}
