package com.lannedor.app.telephony

import android.content.Context
import android.net.Uri
import android.telecom.Call
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import app.blocking.BlockEntry
import app.blocking.ContactBlockRepository
import app.di.AppComponent
import app.hilt.ComponentHolder
import com.lannedor.app.AppRun
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CallDetailsBuilder
import org.robolectric.shadows.ShadowSettings

/**
 * Incoming calls reach the screening service: a blocked number is rejected, others ring through and
 * put the caller's card over other apps.
 */
@RunWith(RobolectricTestRunner::class)
class CallScreeningTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aBlockedNumberIsRejectedAContactAndACommunitySpamNumberRingThroughWithTheCallerOverlay() {
        AppRun.startStandIns(context)
        // The community list reports 0215550199 (as the community sync stores it).
        val repository = ((context as ComponentHolder).generatedComponent() as AppComponent).callerIdRepositoryProvider.get() as ContactBlockRepository
        // The user blocked 0845550999 (as blocking stores it).
        runBlocking {
            // Stored numbers have no spaces. The calls below ring with spaced numbers, so matching
            // must ignore spacing.
            repository.saveBlockEntry(BlockEntry("0215550199", "Telemarketer", "spam,sales", 1L, "community"))
            repository.saveBlockEntry(BlockEntry("0845550999", "Blocked number", "blocked", 1L, "manual"))
        }
        // Without the overlay permission the caller card could not be added as a window.
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(CallerCallScreeningService::class.java).create().get()
        // The windows the service adds are read back through the shadow window manager.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(Context.WINDOW_SERVICE))

        fun ring(number: String): Pair<List<List<String>>, Call.Details> {
            val details = CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null))
                .setCallDirection(Call.Details.DIRECTION_INCOMING).build()
            service.onScreenCall(details)
            AppRun.settle()
            // Returns the texts of every window attached at that moment, with the call's details.
            return windows.views.map { AppRun.textViews(it).map { it.text.toString() } } to details
        }

        // A blocked call adds no window, and its response both disallows and rejects it.
        assertEquals(emptyList<List<String>>(), ring("084 555 0999").first)
        val rejected = shadowOf(service).lastRespondToCallInput.get().callResponse
        assertTrue(rejected.disallowCall && rejected.rejectCall)
        // The number belongs to a seeded contact, so the card shows the contact's name.
        assertEquals(listOf(listOf("Thandi Mokoena", "082 555 0101")), ring("082 555 0101").first)
        val (overlay, details) = ring("021 555 0199")
        assertEquals(listOf(listOf("021 555 0199")), overlay) // the contact's card is replaced
        // The community-listed call is still let through, unsilenced.
        val answer = shadowOf(service).lastRespondToCallInput.get()
        assertEquals(details, answer.callDetails)
        assertFalse(answer.callResponse.disallowCall || answer.callResponse.rejectCall || answer.callResponse.silenceCall)
    }
}
