package app.call

import android.telecom.InCallService

/**
 * The app's in-call service while the system has it bound, null otherwise; the in-call controls
 * (DTMF, audio route) go through it.
 */
@Volatile
var inCallService: InCallService? = null
