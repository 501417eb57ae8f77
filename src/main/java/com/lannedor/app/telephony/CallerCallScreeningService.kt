package com.lannedor.app.telephony

import android.telecom.Call
import android.telecom.CallScreeningService
import app.blocking.CallLogDataSource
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
 * The phone's call screening: every call is let through as it is (the app blocks no call here).
 * For an incoming call the caller is looked up and, when overlays are allowed, shown in the caller
 * overlay (notifyCallScreening); the response goes back once the lookup is done, so the service
 * stays bound while it runs.
 */
@AndroidEntryPoint
class CallerCallScreeningService : CallScreeningService() {
    @Inject
    lateinit var callHistoryRepository: CallLogDataSource

    /** A failed lookup shows no overlay and never ends the process. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

    override fun onCreate() {
        ((application as ComponentHolder).generatedComponent() as AppComponent).injectCallerCallScreeningService(this)
        super.onCreate()
    }

    override fun onScreenCall(callDetails: Call.Details) {
        val allow = CallResponse.Builder().build()
        val number = callDetails.handle?.schemeSpecificPart
        if (callDetails.callDirection != Call.Details.DIRECTION_INCOMING || number.isNullOrBlank()) {
            respondToCall(callDetails, allow)
            return
        }
        scope.launch {
            try {
                notifyCallScreening(this@CallerCallScreeningService, number)
            } finally {
                respondToCall(callDetails, allow)
            }
        }
    }
}
