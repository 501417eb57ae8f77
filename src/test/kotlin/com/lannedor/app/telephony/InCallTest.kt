package com.lannedor.app.telephony

import android.content.Context
import android.net.Uri
import android.telecom.Call
import android.telecom.InCallAdapter
import com.android.internal.telecom.IInCallAdapter
import com.lannedor.app.AppRun
import com.lannedor.app.ui.incall.InCallActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Telecom hands the in-call service an incoming call: the in-call screen opens and answer, a keypad tone, end call and
 * decline reach telecom; an active call holds, resumes and adds a call through telecom, its controls' words whole; a
 * dialing call offers Hold, not Resume.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class InCallTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /** What the screen asked telecom to do, as "method id". */
    private val requests = mutableListOf<String>()

    /** A call as telecom gives it, whose requests go to [requests]. */
    private fun call(id: String, number: String, state: Int): Call {
        // Every adapter call is recorded as its method name and arguments joined by spaces.
        // Returning null suits the adapter's methods, which all return nothing.
        val adapter = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IInCallAdapter::class.java)) { _, method, args ->
            requests += "${method.name} ${args?.joinToString(" ")}"
            null
        } as IInCallAdapter
        // Call has no public constructor. Reflection builds one that sends its requests to the
        // recording adapter.
        val call = ReflectionHelpers.callConstructor(
            Call::class.java,
            ClassParameter.from(android.telecom.Phone::class.java, null),
            ClassParameter.from(String::class.java, id),
            ClassParameter.from(InCallAdapter::class.java, ReflectionHelpers.callConstructor(InCallAdapter::class.java, ClassParameter.from(IInCallAdapter::class.java, adapter))),
            ClassParameter.from(String::class.java, context.packageName),
            ClassParameter.from(Int::class.javaPrimitiveType, 35),
        )
        val details = Shadow.newInstanceOf(Call.Details::class.java)
        ReflectionHelpers.setField(details, "mHandle", Uri.fromParts("tel", number, null))
        // A dialing call is outgoing, every other state incoming, as the screen reads the
        // direction.
        ReflectionHelpers.setField(details, "mCallDirection", if (state == Call.STATE_DIALING) Call.Details.DIRECTION_OUTGOING else Call.Details.DIRECTION_INCOMING)
        // Hold capabilities are set so the screen offers Hold on an active or dialing call.
        ReflectionHelpers.setField(details, "mCallCapabilities", Call.Details.CAPABILITY_HOLD or Call.Details.CAPABILITY_SUPPORT_HOLD)
        shadowOf(call).setDetails(details)
        setState(call, state)
        return call
    }

    private fun setState(call: Call, state: Int) {
        // The state is set on both the details and the shadow, so either read gives the same
        // state.
        ReflectionHelpers.setField(call.details, "mState", state)
        shadowOf(call).setState(state)
    }

    /** Telecom reports [call] in [state]; returns what [screen] shows then. */
    private fun report(call: Call, state: Int, screen: InCallActivity): List<String> {
        setState(call, state)
        // Notifies the callbacks the screen registered, as telecom would on a state change.
        shadowOf(call).triggerStateChanged(state)
        AppRun.settle()
        return AppRun.visibleTexts(screen.window.decorView)
    }

    private fun click(activity: InCallActivity, label: String) = AppRun.click(activity.window.decorView, label)

    /** Adds [call] to the service and opens the screen the service starts for it. */
    private fun ring(service: LannedorInCallService, call: Call): InCallActivity {
        service.onCallAdded(call)
        // The service starts the screen through the application. It is built from that intent here
        // so it gets the same extras.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(InCallActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(InCallActivity::class.java, started).setup().get().also { AppRun.settle() }
    }

    @Test
    fun incomingCallOpensTheInCallScreenWhereAnswerEndAndDeclineReachTelecom() {
        AppRun.startStandIns(context)
        val service = Robolectric.buildService(LannedorInCallService::class.java).create().get()

        val first = call("tc1", "0715550123", Call.STATE_RINGING)
        val screen = ring(service, first)
        val ringing = AppRun.visibleTexts(screen.window.decorView)
        assertTrue(ringing.toString(), ringing.containsAll(listOf("0715550123", "Incoming call", "Answer", "Decline")))
        click(screen, "Answer")
        // Answering sends the call id and video state 0.
        assertEquals(listOf("answerCall tc1 0"), requests)

        // Telecom reports the call active: the timer and the call controls (Hold, Add call) replace answer and decline.
        val active = report(first, Call.STATE_ACTIVE, screen)
        assertTrue(active.toString(), active.containsAll(listOf("0:00", "Mute", "Hold", "Add call", "End call")))
        assertFalse(active.toString(), "Answer" in active)
        // The controls share the row: each word of their labels stays whole.
        for (label in AppRun.textViews(screen.window.decorView).filter { it.text.toString() in listOf("Mute", "Hold", "Keypad", "Audio output") }) {
            // A line must end at the text's end or just after a space; otherwise a word was broken
            // across lines.
            assertTrue("${label.text}", (0 until label.lineCount).all { label.layout.getLineEnd(it).let { end -> end == label.length() || label.text[end - 1] == ' ' } })
        }
        // Hold reaches telecom; held, the call offers Resume and no second call.
        click(screen, "Hold")
        val held = report(first, Call.STATE_HOLDING, screen)
        assertTrue(held.toString(), "Resume" in held && "Hold" !in held && "Add call" !in held)
        click(screen, "Resume")
        report(first, Call.STATE_ACTIVE, screen)
        // Add call holds the call and opens the dialer.
        click(screen, "Add call")
        // drop(1) skips the answer. Add call adds a third hold.
        assertEquals(listOf("holdCall tc1", "unholdCall tc1", "holdCall tc1"), requests.drop(1))
        click(screen, "Cancel")
        // A keypad key plays its tone on the call.
        click(screen, "Keypad")
        click(screen, "5")
        // A key press plays its tone and then stops it.
        assertEquals(listOf("playDtmfTone tc1 5", "stopDtmfTone tc1"), requests.takeLast(2))
        click(screen, "End call")
        assertEquals("disconnectCall tc1", requests.last())

        // The call ends: the screen closes.
        report(first, Call.STATE_DISCONNECTED, screen)
        // A disconnected call finishes the screen.
        assertTrue(screen.isFinishing)

        // The next incoming call is declined.
        val second = ring(service, call("tc2", "0825550101", Call.STATE_RINGING))
        click(second, "Decline")
        // Declining sends rejectCall with no reply text.
        assertEquals("rejectCall tc2 false null", requests.last())

        // An outgoing call while dialing offers Hold, not Resume.
        val dialing = AppRun.visibleTexts(ring(service, call("tc3", "0825550101", Call.STATE_DIALING)).window.decorView)
        assertTrue(dialing.toString(), "Hold" in dialing && "Resume" !in dialing)
    }
}
