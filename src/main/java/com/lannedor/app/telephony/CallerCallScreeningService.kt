package com.lannedor.app.telephony

import android.telecom.Call
import android.telecom.CallScreeningService
import app.blocking.CallLogDataSource
import app.blocking.ContactBlockRepository
import app.calls.state.notifyCallScreening
import app.di.AppComponent
import app.hilt.ComponentHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The phone's call screening: an incoming call from a number on the block list is rejected; for
 * any other incoming call the caller is looked up and, when overlays are allowed, shown in the
 * caller overlay (notifyCallScreening), and the call rings through. The response goes back once
 * that is done, so the service stays bound while it runs.
 */
@AndroidEntryPoint
class CallerCallScreeningService : CallScreeningService() {
    @Inject
    lateinit var callHistoryRepository: CallLogDataSource

    @Inject
    lateinit var callerIdRepository: ContactBlockRepository

    /** A failed lookup shows no overlay and never ends the process. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

    override fun onCreate() {
        ((application as ComponentHolder).generatedComponent() as AppComponent).injectCallerCallScreeningService(this)
        super.onCreate()
    }

    override fun onScreenCall(callDetails: Call.Details) {
        // The default response lets the call ring through.
        val allow = CallResponse.Builder().build()
        val number = callDetails.handle?.schemeSpecificPart
        // Outgoing calls and calls with no number are allowed at once, without a lookup.
        if (callDetails.callDirection != Call.Details.DIRECTION_INCOMING || number.isNullOrBlank()) {
            respondToCall(callDetails, allow)
            return
        }
        scope.launch {
            var response = allow
            try {
                // If the lookup throws, the response stays at allow. The handler swallows the
                // exception.
                if (callerIdRepository.isNumberBlocked(number)) {
                    // setRejectCall only takes effect together with setDisallowCall(true).
                    response = CallResponse.Builder().setDisallowCall(true).setRejectCall(true).build()
                } else {
                    notifyCallScreening(this@CallerCallScreeningService, number)
                }
            } finally {
                // In finally, so every call gets a response, even on failure or cancellation.
                respondToCall(callDetails, response)
            }
        }
    }
}
